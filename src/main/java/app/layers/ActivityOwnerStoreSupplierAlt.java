package app.layers;

import com.esri.mapping.tools.layers.LayersFragment;

/**
 * Same as ActivityOwnerStoreSupplier; it goes through the fragment's activity.
 */
public final class ActivityOwnerStoreSupplierAlt extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ActivityOwnerStoreSupplierAlt(LayersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return this.fragment.a0().g();
    }
}
