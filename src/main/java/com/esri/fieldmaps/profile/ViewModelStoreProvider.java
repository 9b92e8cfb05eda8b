/*
 * Returns the ViewModelStore of the owner held in the lazy, reading the lazy on each call. The
 * cast assumes the lazy yields a ViewModelStoreOwner, as ViewModelStoreOwnerProvider does.
 */
package com.esri.fieldmaps.profile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy lazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
    }

}
