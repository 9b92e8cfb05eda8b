/*
 * No-argument lambda that returns the default ViewModel creation extras of the layers fragment's
 * activity, for use alongside an activity-level store and factory; invoking it while detached
 * throws.
 */
package app.layers;

import com.esri.mapping.tools.layers.LayersFragment;

public final class ActivityOwnerStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityOwnerStoreSupplier(LayersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
