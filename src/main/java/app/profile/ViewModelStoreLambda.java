package app.profile;

import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

/**
 * Supplies the view model store of the fragment's activity, so the view model is shared at
 * activity scope.
 */
public final class ViewModelStoreLambda extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ViewModelStoreLambda(SimulatedGpsDeviceDetailFragment simulatedGpsDeviceDetailFragment) {
        super(0);
        this.fragment = simulatedGpsDeviceDetailFragment;
    }

    @Override
    public final Object r() {
        return this.fragment.a0().g();
    }
}
