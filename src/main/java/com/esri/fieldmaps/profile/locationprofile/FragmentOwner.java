/*
 * Returns the captured fragment itself whenever invoked; OwnerStoreCast wraps it so the fragment
 * serves as its own view-model store owner.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class FragmentOwner extends Lambda implements Function0 {
    public final /* synthetic */ Fragment fragment;

    public FragmentOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment;
    }
}
