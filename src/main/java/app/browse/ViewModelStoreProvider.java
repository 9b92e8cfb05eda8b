/*
 * Returns, on each call, the view model store of the activity that hosts the fragment, so view
 * models are shared at activity scope. requireActivity throws when the fragment is detached.
 */
package app.browse;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(BrowseFragment browseFragment) {
        super(0);
        this.fragment = browseFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
