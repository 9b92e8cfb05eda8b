/*
 * Supplies the host activity's view model store, so view models requested through a
 * GpxSimulatedGpsDeviceDetailFragment are shared with the activity and outlive the fragment.
 */
package app.profile;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GpxViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public GpxViewModelStoreProvider(GpxSimulatedGpsDeviceDetailFragment gpxSimulatedGpsDeviceDetailFragment) {
        super(0);
        this.$this_activityViewModels = gpxSimulatedGpsDeviceDetailFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so this must
        // only run while it is attached.
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
