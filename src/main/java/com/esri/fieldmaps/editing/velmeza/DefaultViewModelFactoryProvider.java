package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;

import be.a_2;

import ce.k_2;

import viewmodels.FragmentViewModelHelper;

/**
 * Supplies the activity's default factory, used when the shared FormActionHandler does not exist
 * yet.
 */
public final class DefaultViewModelFactoryProvider extends k_2 implements a_2 {
    public final Fragment fragment;

    public DefaultViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return FragmentViewModelHelper.getDefaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
