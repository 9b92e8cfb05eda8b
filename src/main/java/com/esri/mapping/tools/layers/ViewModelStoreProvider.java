/*
 * Resolves the owner lazy on the first call and returns that owner's ViewModelStore, so view
 * models are kept in the owner's store.
 */
package com.esri.mapping.tools.layers;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;


public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }

    public final Lazy lazy;
}
