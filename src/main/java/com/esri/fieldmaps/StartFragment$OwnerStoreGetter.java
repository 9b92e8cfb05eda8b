package com.esri.fieldmaps;

/**
 * Supplies the store of the lazily resolved owner, resolving that owner on first use.
 */
public final class StartFragment$OwnerStoreGetter extends ce.k_2 implements be.a_2 {
    public final rd.e_2 ownerLazy;

    public StartFragment$OwnerStoreGetter(rd.e_2 lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object r() {
        return androidx.activity.result.d_2.b(this.ownerLazy, "owner.viewModelStore");
    }
}
