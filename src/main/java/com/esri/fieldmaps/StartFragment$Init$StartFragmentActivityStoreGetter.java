package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/** Supplies the activity's ViewModelStore. */
public final class StartFragment$Init$StartFragmentActivityStoreGetter extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public StartFragment$Init$StartFragmentActivityStoreGetter(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override
    public final Object r() {
        return c0.c_2.a(this.fragment, "requireActivity().viewModelStore");
    }
}
