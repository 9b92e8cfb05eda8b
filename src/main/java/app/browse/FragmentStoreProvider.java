/*
 * Returns the host activity's ViewModelStore for the browse fragment, so ViewModels obtained
 * through it are shared with the activity and outlive the fragment's own store.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class FragmentStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStoreProvider(BrowseFragment browseFragment) {
        super(0);
        this.fragment = browseFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // requireActivity fails with IllegalStateException while the fragment is detached.
        return fragment.requireActivity().getViewModelStore();
    }
}
