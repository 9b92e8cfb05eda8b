/*
 * Produces the view-model store of the activity hosting the captured fragment, so view models
 * obtained through it are scoped to the activity and outlive the fragment's own store.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import fragmentstore.FragmentStoreHelper;

public final /* synthetic */ class ActivityViewModelStore extends Lambda implements Function0 {
    public final /* synthetic */ Fragment fragment;

    public ActivityViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
