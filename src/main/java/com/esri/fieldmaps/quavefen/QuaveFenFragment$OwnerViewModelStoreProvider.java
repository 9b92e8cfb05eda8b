/*
 * Returns the ViewModelStore of the owner held in the shared lazy; the first call resolves the
 * lazy and later calls reuse the same owner.
 */
package com.esri.fieldmaps.quavefen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


import kotlin.Lazy;

public final class QuaveFenFragment$OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public QuaveFenFragment$OwnerViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }
}
