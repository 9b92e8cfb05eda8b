package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import stores.FragmentStoreHelper;

public final class ActivityViewModelStoreSource extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public ActivityViewModelStoreSource(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return FragmentStoreHelper.getViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
