/*
 * Returns, when invoked, the ViewModelStore of the browse fragment's activity, sharing view models
 * at activity scope; requireActivity throws if the fragment is not attached.
 */
package app.browse;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $parent;

    public ParentViewModelStoreProvider(BrowseFragment browseFragment) {
        super(0);
        this.$parent = browseFragment;
    }

    @Override
    public final Object invoke() {
        return this.$parent.requireActivity().getViewModelStore();
    }
}
