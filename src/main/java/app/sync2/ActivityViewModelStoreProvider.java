/*
 * Supplies the hosting activity's ViewModelStore for the sync fragment when invoked.
 */
package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class ActivityViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityViewModelStoreProvider(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override
    public final Object invoke() {
        // Uses the activity's store, so models live as long as the activity; it throws if the
        // fragment is detached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
