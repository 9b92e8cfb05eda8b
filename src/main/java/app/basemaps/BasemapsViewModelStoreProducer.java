package app.basemaps;

import com.esri.fieldmaps.basemaps.BasemapsFragment;

import app.stores.FragmentStoreHelper;

/**
 * Supplies the activity's view model store, so basemap view models are shared across fragments of
 * the activity.
 */
public final class BasemapsViewModelStoreProducer extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public BasemapsViewModelStoreProducer(BasemapsFragment basemapsFragment) {
        super(0);
        this.fragment = basemapsFragment;
    }

    @Override
    public final Object r() {
        return FragmentStoreHelper.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
