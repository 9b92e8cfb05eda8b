package veltevio;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.floorpicker.details.FloorDetailsFragment;

public final class VelteVioActivityStore extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_viewModels;

    public VelteVioActivityStore(FloorDetailsFragment velteVioFragment) {
        super(0);
        this.$this_viewModels = velteVioFragment;
    }

    /**
     * The activity's default creation extras (the middle lambda of the holder's activityViewModels
     * delegate); evaluated when the view model is made, so the fragment must be attached by then.
     */
    @Override
    public final Object invoke() {
        return this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
