/*
 * No-argument lambda that returns the activity's ViewModelStore, so view models resolved through
 * it are shared at activity scope instead of the fragment's.
 */
package app.layers;

import com.esri.mapping.tools.layers.LayersFragment;



public final class ActivityStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityStoreSupplier(LayersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
