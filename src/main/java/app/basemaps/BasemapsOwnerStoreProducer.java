package app.basemaps;

import com.esri.fieldmaps.basemaps.BasemapsFragment;

/**
 * Returns the store obtained through the fragment's a0().g() chain.
 */
public final class BasemapsOwnerStoreProducer extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public BasemapsOwnerStoreProducer(BasemapsFragment basemapsFragment) {
        super(0);
        this.fragment = basemapsFragment;
    }

    @Override
    public final Object r() {
        return this.fragment.a0().g();
    }
}
