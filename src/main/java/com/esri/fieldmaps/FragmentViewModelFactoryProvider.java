package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import factories.FragmentViewModelHelper;

/**
 * Supplies the activity's default view model factory, as named by the helper's label.
 */
public final class FragmentViewModelFactoryProvider extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return FragmentViewModelHelper.getViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
