package app.profile;

import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

/**
 * Supplies the activity's default view model factory for the shared view model.
 */
public final class ViewModelFactoryLambda extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ViewModelFactoryLambda(SimulatedGpsDeviceDetailFragment simulatedGpsDeviceDetailFragment) {
        super(0);
        this.fragment = simulatedGpsDeviceDetailFragment;
    }

    @Override
    public final Object r() {
        return j2.h_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
