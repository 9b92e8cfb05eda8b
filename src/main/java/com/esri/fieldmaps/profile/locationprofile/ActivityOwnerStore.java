/*
 * Produces, each time it is invoked, the default view-model creation extras of the activity that
 * hosts the captured fragment, for use as a lazy view-model extras producer.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ActivityOwnerStore extends Lambda implements Function0 {
    public final /* synthetic */ Fragment fragment;

    public ActivityOwnerStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
