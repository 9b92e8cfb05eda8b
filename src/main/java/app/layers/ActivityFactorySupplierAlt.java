/*
 * Same supplier as ActivityFactorySupplier: invoking it returns the default ViewModel factory of
 * the fragment's activity, and it throws through requireActivity when the fragment has no
 * activity.
 */
package app.layers;

import com.esri.mapping.tools.layers.LayersFragment;



public final class ActivityFactorySupplierAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityFactorySupplierAlt(LayersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
