/*
 * Returns the hosting activity's default view model factory each time it is invoked, so view
 * models built with it come from the activity; requireActivity throws while the fragment is not
 * attached.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;



public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
