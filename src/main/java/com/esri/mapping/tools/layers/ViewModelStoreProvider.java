package com.esri.mapping.tools.layers;

import androidx.activity.result.d_2;

import internal.Lambda;

import lang.Lazy;

import functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Reads the view model store of the lazily resolved owner; the string labels the value in
        // a null check.
        return d_2.b(this.lazy, "owner.viewModelStore");
    }

    public final Lazy lazy;
}
