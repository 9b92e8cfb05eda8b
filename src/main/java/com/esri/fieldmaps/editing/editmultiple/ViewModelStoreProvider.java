package com.esri.fieldmaps.editing.editmultiple;

import androidx.activity.result.d_2;

import be.Function0;

import ce.Lambda;

import rd.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Reads the view model store of the lazily resolved owner.
        return d_2.b(lazy, "owner.viewModelStore");
    }
}
