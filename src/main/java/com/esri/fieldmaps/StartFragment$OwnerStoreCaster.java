/*
 * Invokes the wrapped FragmentOwnerGetter and returns its result cast to ViewModelStoreOwner. A
 * result that is not an owner makes the cast throw ClassCastException.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.ViewModelStoreOwner;

public final class StartFragment$OwnerStoreCaster extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 ownerProducer;

    public StartFragment$OwnerStoreCaster(StartFragment$FragmentOwnerGetter ownerGetter) {
        super(0);
        this.ownerProducer = ownerGetter;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
