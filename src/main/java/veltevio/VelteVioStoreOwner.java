/*
 * Every invoke asks requireActivity again, so it must run while the fragment is attached or it
 * throws IllegalStateException; view models kept in that store outlive the fragment and are shared
 * across the activity.
 */
package veltevio;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.floorpicker.details.FloorDetailsFragment;



/* Supplies the activity's view model store to the floor details fragment. */
public final class VelteVioStoreOwner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_activityViewModels;

    public VelteVioStoreOwner(FloorDetailsFragment velteVioFragment) {
        super(0);
        this.$this_activityViewModels = velteVioFragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
