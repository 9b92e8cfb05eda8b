package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;

import be.a_2;

import ce.k_2;

import fragments.FragmentStoreHelper;

/**
 * Supplies the activity's view model store, so the FormActionHandler found through it is shared
 * with the form screen.
 */
public final class OwnerViewModelStoreProvider extends k_2 implements a_2 {
    public final Fragment fragment;

    public OwnerViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return FragmentStoreHelper.getViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
