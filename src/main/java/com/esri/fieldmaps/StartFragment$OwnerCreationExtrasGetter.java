package com.esri.fieldmaps;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StartFragment$OwnerCreationExtrasGetter extends ce.k_2 implements be.a_2 {
    public final rd.e_2 ownerLazy;

    public StartFragment$OwnerCreationExtrasGetter(rd.e_2 lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    /**
     * Falls back to empty extras when the owner provides no default factory or returns null
     * extras, so callers never receive null.
     */
    @Override
    public final Object r() {
        y1.a_2 creationExtras;
        ViewModelStoreOwner findOwner = ad.e_2.h(this.ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (findOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) findOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        // Treats both a non-factory owner and null extras from a factory owner the same way.
        if (creationExtras == null) {
            return y1.a_2.a_3.b;
        }
        return creationExtras;
    }
}
