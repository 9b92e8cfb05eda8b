package com.esri.fieldmaps.editing.velmeza;

import androidx.activity.result.d_2;

import be.a_2;

import ce.k_2;

import rd.e_2;

/**
 * Reads the view model store from the lazily resolved owner, so the owner is only looked up when
 * the store is needed.
 */
public final class ViewModelStoreProvider extends k_2 implements a_2 {
    public final e_2 owner;

    public ViewModelStoreProvider(e_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object r() {
        return d_2.b(owner, "owner.viewModelStore");
    }
}
