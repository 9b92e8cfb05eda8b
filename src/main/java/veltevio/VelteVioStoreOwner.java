package veltevio;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.floorpicker.details.FloorDetailsFragment;

import fragmenthelper.FragmentStoreHelper;

/* Supplies the activity's view model store to the floor details fragment. */
public final class VelteVioStoreOwner extends ce.k_2 implements be.a_2 {
    public final Fragment $this_activityViewModels;

    public VelteVioStoreOwner(FloorDetailsFragment velteVioFragment) {
        super(0);
        this.$this_activityViewModels = velteVioFragment;
    }

    @Override
    public final Object r() {
        // Uses the hosting activity's store, so the view model is shared across fragments of that
        // activity and outlives this fragment.
        return FragmentStoreHelper.requireActivityStore(this.$this_activityViewModels, "requireActivity().viewModelStore");
    }
}
