/*
 * Supplies the hosting activity's default ViewModel factory when the basemaps fragment's view
 * model is requested.
 */
package app.basemaps;

import com.esri.fieldmaps.basemaps.BasemapsFragment;



public final class BasemapsFactoryProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public BasemapsFactoryProducer(BasemapsFragment basemapsFragment) {
        super(0);
        this.fragment = basemapsFragment;
    }

    @Override
    public final Object invoke() {
        // Must run only while the fragment is attached, because requireActivity throws
        // IllegalStateException otherwise.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
