package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/** Supplies the activity's default view model creation extras. */
public final class StartFragment$ActivityViewModelStoreGetter2 extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public StartFragment$ActivityViewModelStoreGetter2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
