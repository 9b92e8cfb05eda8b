/*
 * Supplies the ViewModelStore of the fragment's host activity, so view models created through it
 * are shared across the activity; requireActivity throws if the fragment is detached.
 */
package app.profile;


import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

public final class ActivityViewModelStoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityViewModelStoreProducer(SimulatedGpsDeviceDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
