package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.p_2;

import functions.Function0;

import jvm.Lambda;

/**
 * Returns the fragment itself for use as the owner of the fragment-scoped view model.
 */
public final class FragmentSelfSupplier extends Lambda implements Function0 {

    public final p_2 fragment;

    public FragmentSelfSupplier(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
