/*
 * Supplies the hosting activity's ViewModelStore, so a view model resolved through it is shared
 * with every lookup against that activity; requireActivity throws when the fragment is detached.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class ActivityViewModelStore extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityViewModelStore(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        return this.fragment.requireActivity().getViewModelStore();
    }

}
