package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import stores.FragmentStoreHelper;

/**
 * Supplies the view model store that the fragment helper looks up for the hosting activity.
 */
public final class MainFragmentViewModelStore extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public MainFragmentViewModelStore(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return FragmentStoreHelper.getViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
