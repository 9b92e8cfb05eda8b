/*
 * Same as ActivityStoreSupplier: returns the ViewModelStore of the fragment's activity at call
 * time and throws through requireActivity when the fragment is detached.
 */
package app.layers;

import com.esri.mapping.tools.layers.LayersFragment;



public final class ActivityStoreSupplierAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityStoreSupplierAlt(LayersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
