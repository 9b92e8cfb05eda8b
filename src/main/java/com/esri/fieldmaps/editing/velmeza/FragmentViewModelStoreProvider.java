package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;

import be.a_2;

import ce.k_2;

/**
 * Supplies the creation extras from the activity that a0 returns, matching the activity-scoped
 * store.
 */
public final class FragmentViewModelStoreProvider extends k_2 implements a_2 {
    public final Fragment fragment;

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return this.fragment.a0().g();
    }
}
