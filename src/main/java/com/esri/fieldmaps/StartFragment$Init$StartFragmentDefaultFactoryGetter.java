package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/** Supplies the activity's default view model factory. */
public final class StartFragment$Init$StartFragmentDefaultFactoryGetter extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public StartFragment$Init$StartFragmentDefaultFactoryGetter(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override
    public final Object r() {
        return j2.h_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
