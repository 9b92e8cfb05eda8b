package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import j2.FragmentViewModelHelper;

/**
 * Supplies the activity's default view model factory, as named by the helper's label.
 */
public final class FragmentViewModelFactoryGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryGetter(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentViewModelHelper.getViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
