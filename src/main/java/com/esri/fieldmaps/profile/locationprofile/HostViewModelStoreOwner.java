/*
 * Returns the default view model creation extras of the activity hosting a SpatialReferencePicker,
 * read on each call; requireActivity throws IllegalStateException when the picker is not attached.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.locationprofile.SpatialReferencePicker;

public final class HostViewModelStoreOwner extends Lambda implements Function0 {

    public final Fragment fragment;

    public HostViewModelStoreOwner(final SpatialReferencePicker fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

}
