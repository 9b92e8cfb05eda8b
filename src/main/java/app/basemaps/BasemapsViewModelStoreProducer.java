/*
 * Returns the hosting activity's ViewModelStore, so a view model kept in it outlives the fragment
 * and is shared with anything else using that activity's store.
 */
package app.basemaps;

import com.esri.fieldmaps.basemaps.BasemapsFragment;



public final class BasemapsViewModelStoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public BasemapsViewModelStoreProducer(BasemapsFragment basemapsFragment) {
        super(0);
        this.fragment = basemapsFragment;
    }

    @Override
    public final Object invoke() {
        // Only valid while attached; requireActivity throws IllegalStateException otherwise.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
