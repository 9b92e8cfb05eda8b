package com.esri.fieldmaps.profile;

import androidx.activity.result.d_2;

import functions.Function0;

import internal.Lambda;

import core.Lazy;

/**
 * Reads the view-model store from the lazily resolved owner.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy lazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // The label names the value in the non-null check.
        return d_2.b(lazy, "owner.viewModelStore");
    }

}
