/*
 * Supplies a ViewModelStore for the sync fragment when invoked, taken from the hosting activity.
 */
package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class FragmentViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentViewModelStoreProvider(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override
    public final Object invoke() {
        // The activity's store is returned, so models obtained through it are shared across the
        // activity's fragments.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
