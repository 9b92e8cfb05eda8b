/*
 * Produces, on each invocation, the hosting activity's default view-model provider factory for the
 * captured fragment; requireActivity throws if the fragment is not attached at that moment.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;



public final /* synthetic */ class ActivityViewModelFactory extends Lambda implements Function0 {
    public final /* synthetic */ Fragment fragment;

    public ActivityViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
