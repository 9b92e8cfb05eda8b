package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/**
 * Supplies the hosting activity's ViewModelStore for view models shared with the activity.
 */
public final class FragmentStoreGetter extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public FragmentStoreGetter(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return c0.c_2.a(this.fragment, "requireActivity().viewModelStore");
    }
}
