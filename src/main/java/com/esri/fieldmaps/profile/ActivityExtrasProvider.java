/*
 * Returns the hosting activity's default view-model creation extras when invoked, so a view model
 * made with it is created with the same extras as the activity; requireActivity throws if the
 * fragment is not attached.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasProvider extends Lambda implements Function0 {
    public final Fragment owner;

    public ActivityExtrasProvider(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        return owner.requireActivity().getDefaultViewModelCreationExtras();
    }
}
