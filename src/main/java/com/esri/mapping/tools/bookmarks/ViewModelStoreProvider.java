package com.esri.mapping.tools.bookmarks;

import androidx.activity.result.d_2;

import functions.Function0;

import jvminternal.Lambda;

import stdlib.Lazy;

/**
 * Reads the owner's view model store through the lazy, so the owner is resolved on first use only.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy lazy;

    public ViewModelStoreProvider(Lazy use) {
        super(0);
        lazy = use;
    }

    @Override
    public final Object invoke() {
        return d_2.b(lazy, "owner.viewModelStore");
    }
}
