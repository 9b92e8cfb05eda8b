/*
 * Kotlin no-argument lambda that returns the hosting activity's default ViewModel factory, so view
 * models built through it are made the activity's way; requireActivity throws when the fragment is
 * detached.
 */
package app.layers;

import com.esri.mapping.tools.layers.LayersFragment;



public final class ActivityFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityFactorySupplier(LayersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
