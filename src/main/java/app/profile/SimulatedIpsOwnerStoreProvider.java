/*
 * Supplies the host activity's default creation extras for activity-scoped view models requested
 * through a SimulatedIpsDeviceDetailFragment.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.SimulatedIpsDeviceDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimulatedIpsOwnerStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public SimulatedIpsOwnerStoreProvider(SimulatedIpsDeviceDetailFragment simulatedIpsDeviceDetailFragment) {
        super(0);
        this.$this_activityViewModels = simulatedIpsDeviceDetailFragment;
    }

    @Override
    public final Object invoke() {
        // The activity is looked up on each call, and requireActivity throws IllegalStateException
        // when the fragment is detached.
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
