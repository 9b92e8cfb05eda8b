package app.profile;

import app.fragment.ViewModelStores;

import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

/**
 * Supplies the activity's view model store so the view model is shared across the activity's
 * fragments.
 */
public final class ActivityViewModelStoreProducer extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ActivityViewModelStoreProducer(SimulatedGpsDeviceDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return ViewModelStores.requireActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
