/*
 * No-argument supplier returning the hosting activity's default view model factory for a floor
 * details fragment; requireActivity throws IllegalStateException if it runs while the fragment is
 * detached.
 */
package veltevio;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.floorpicker.details.FloorDetailsFragment;



public final class VelteVioDefaultFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_viewModels;

    public VelteVioDefaultFactory(FloorDetailsFragment velteVioFragment) {
        super(0);
        this.$this_viewModels = velteVioFragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
