package veltevio;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.floorpicker.details.FloorDetailsFragment;

import providerhelper.FragmentViewModelHelper;

public final class VelteVioDefaultFactory extends ce.k_2 implements be.a_2 {
    public final Fragment $this_viewModels;

    public VelteVioDefaultFactory(FloorDetailsFragment velteVioFragment) {
        super(0);
        this.$this_viewModels = velteVioFragment;
    }

    @Override
    public final Object r() {
        // Falls back to the activity's default factory. The text is only the label for the
        // non-null check on the result.
        return FragmentViewModelHelper.requireActivityFactory(this.$this_viewModels, "requireActivity().defaultViewModelProviderFactory");
    }
}
