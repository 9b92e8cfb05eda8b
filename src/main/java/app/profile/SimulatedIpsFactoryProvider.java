/*
 * Supplies the host activity's default view model factory for view models requested through a
 * SimulatedIpsDeviceDetailFragment that live in the activity's scope.
 */
package app.profile;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.profile.SimulatedIpsDeviceDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimulatedIpsFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public SimulatedIpsFactoryProvider(SimulatedIpsDeviceDetailFragment simulatedIpsDeviceDetailFragment) {
        super(0);
        this.$this_activityViewModels = simulatedIpsDeviceDetailFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // runs only while it is.
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
