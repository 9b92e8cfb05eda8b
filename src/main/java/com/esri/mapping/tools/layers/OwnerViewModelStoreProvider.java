/*
 * Turns an owner supplier into a ViewModelStoreOwner supplier by casting its result; a result that
 * is not an owner throws ClassCastException, but a Fragment always qualifies.
 */
package com.esri.mapping.tools.layers;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public OwnerViewModelStoreProvider(OwnerFragmentProvider ownerProducer) {
        super(0);
        this.ownerProvider = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner)this.ownerProvider.invoke();
    }

    public final Function0 ownerProvider;
}
