package app.profile;

import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

/**
 * Supplies the default creation extras of the fragment's activity, for the view model shared at
 * activity scope.
 */
public final class ViewModelStoreLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ViewModelStoreLambda(SimulatedGpsDeviceDetailFragment simulatedGpsDeviceDetailFragment) {
        super(0);
        this.fragment = simulatedGpsDeviceDetailFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
