package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/**
 * Supplies the activity's default factory, read only when the getter is invoked.
 */
public final class FragmentFactoryGetter extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public FragmentFactoryGetter(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object r() {
        return j2.h_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
