package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/** Supplies the activity's default view model creation extras. */
public final class FragmentActivityStoreGetter extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public FragmentActivityStoreGetter(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object r() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
