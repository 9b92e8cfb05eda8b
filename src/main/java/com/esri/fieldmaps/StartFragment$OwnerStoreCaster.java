package com.esri.fieldmaps;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Invokes the owner producer and casts its result; a producer returning a non-owner fails with a
 * ClassCastException.
 */
public final class StartFragment$OwnerStoreCaster extends ce.k_2 implements be.a_2 {
    public final be.a_2 ownerProducer;

    public StartFragment$OwnerStoreCaster(StartFragment$FragmentOwnerGetter ownerGetter) {
        super(0);
        this.ownerProducer = ownerGetter;
    }

    @Override
    public final Object r() {
        return (ViewModelStoreOwner) this.ownerProducer.r();
    }
}
