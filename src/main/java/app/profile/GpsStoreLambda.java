/*
 * Returns the hosting activity's default view-model creation extras when invoked. requireActivity
 * throws IllegalStateException if the fragment is detached when this runs.
 */
package app.profile;

import com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GpsStoreLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public GpsStoreLambda(GpxSimulatedGpsDeviceDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
