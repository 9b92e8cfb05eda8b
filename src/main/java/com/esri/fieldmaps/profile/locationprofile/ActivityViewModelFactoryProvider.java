package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.p_2;

import functions.Function0;

import jvm.Lambda;

import factories.FragmentViewModelHelper;

/**
 * Uses the activity's default factory so the shared view model is created the same way for every
 * fragment.
 */
public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final p_2 fragment;

    public ActivityViewModelFactoryProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentViewModelHelper.requireActivityViewModelFactory(this.fragment,
                "requireActivity().defaultViewModelProviderFactory");
    }
}
