/*
 * Supplies the hosting activity's default ViewModel factory for the sync fragment when invoked.
 */
package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class ActivityDefaultFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityDefaultFactoryProvider(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity at call time.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
