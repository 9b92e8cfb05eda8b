package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/**
 * Supplies creation extras for view model lookup from the fragment.
 */
public final class ActivityCreationExtrasGetter extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public ActivityCreationExtrasGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return fragment.a0().g();
    }
}
