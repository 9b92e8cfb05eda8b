/*
 * Returns, when invoked, the default ViewModelProvider factory of the browse fragment's activity,
 * for activity-scoped view models; requireActivity throws if the fragment is not attached.
 */
package app.browse;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment $parent;

    public ParentViewModelFactoryProvider(BrowseFragment browseFragment) {
        super(0);
        this.$parent = browseFragment;
    }

    @Override
    public final Object invoke() {
        return this.$parent.requireActivity().getDefaultViewModelProviderFactory();
    }
}
