/*
 * Returns the hosting activity's default view-model factory when invoked. requireActivity throws
 * IllegalStateException if the fragment is not attached at that moment.
 */
package app.profile;


import com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GpsFactoryLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public GpsFactoryLambda(GpxSimulatedGpsDeviceDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
