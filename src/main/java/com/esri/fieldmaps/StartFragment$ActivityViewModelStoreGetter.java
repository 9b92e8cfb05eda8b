package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/**
 * Supplies the hosting activity's ViewModelStore, so view models obtained through it are shared
 * with the activity.
 */
public final class StartFragment$ActivityViewModelStoreGetter extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public StartFragment$ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return c0.c_2.a(this.fragment, "requireActivity().viewModelStore");
    }
}
