/*
 * Returns, each time it is invoked with no arguments, the default view-model creation extras of
 * the activity that hosts the wrapped fragment. requireActivity throws if the fragment is not
 * attached, so it must run only while attached.
 */
package com.esri.fieldmaps.editing.velmeza;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
