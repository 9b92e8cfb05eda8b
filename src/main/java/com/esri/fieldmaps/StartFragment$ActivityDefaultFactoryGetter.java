package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/**
 * Supplies the hosting activity's default view model factory, read only when the getter is
 * invoked.
 */
public final class StartFragment$ActivityDefaultFactoryGetter extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public StartFragment$ActivityDefaultFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return j2.h_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
