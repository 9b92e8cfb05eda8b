/*
 * Each time it is invoked it returns the fragment it was built with; ExtentPickerFragment uses it
 * to make the fragment itself the owner of its view model store.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentSelfSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentSelfSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
