/*
 * Invokes the wrapped OwnerProvider2 and casts the result to ViewModelStoreOwner, so a Lazy can
 * resolve the owner once, on first access.
 */
package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider2 extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public StoreOwnerProvider2(OwnerProvider2 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the provider returns something that is not a store
        // owner.
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }
}
