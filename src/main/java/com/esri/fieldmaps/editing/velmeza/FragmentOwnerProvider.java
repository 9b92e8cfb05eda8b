package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;

import be.a_2;

import ce.k_2;

/**
 * Returns the fragment itself so it can own the picker view model's store.
 */
public final class FragmentOwnerProvider extends k_2 implements a_2 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return this.fragment;
    }
}
