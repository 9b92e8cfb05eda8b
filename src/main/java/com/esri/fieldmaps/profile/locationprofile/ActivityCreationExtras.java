/*
 * Supplies the creation extras of the fragment's hosting activity, read anew on each call;
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtras extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityCreationExtras(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

}
