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
     * Evaluated each time the store is needed, so the fragment must be attached by then.
     */
    @Override
    public final Object invoke() {
        return this.$this_viewModels.requireActivity().getViewModelStore();
    }
}
