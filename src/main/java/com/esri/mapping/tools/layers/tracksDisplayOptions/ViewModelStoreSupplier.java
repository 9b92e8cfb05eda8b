/*
 * Returns the ViewModelStore of the owner held by the shared Lazy, resolving that owner on the
 * first call; the view model lazy uses this store to keep and reuse its instance.
 */
package com.esri.mapping.tools.layers.tracksDisplayOptions;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy $lazyOwner;

    public ViewModelStoreSupplier(Lazy lazyOwner) {
        super(
                0
        );
        this.$lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$lazyOwner.getValue()).getViewModelStore();
    }
}
