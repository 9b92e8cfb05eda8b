/*
 * Supplies the default view model factory of the fragment's activity. requireActivity throws
 * IllegalStateException if the fragment is not attached when this is invoked.
 */
package app.profile;

import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

public final class ViewModelFactoryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ViewModelFactoryLambda(SimulatedGpsDeviceDetailFragment simulatedGpsDeviceDetailFragment) {
        super(0);
        this.fragment = simulatedGpsDeviceDetailFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
