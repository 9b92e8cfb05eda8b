/*
 * Returns the ViewModelStore of the activity hosting a SpatialReferencePicker; onItemSelected in
 * the map picker uses it, so its lookup reaches the same activity-wide view model as that
 * fragment's field.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.locationprofile.SpatialReferencePicker;



public final class HostViewModelStore extends Lambda implements Function0 {

    public final Fragment fragment;

    public HostViewModelStore(final SpatialReferencePicker fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        return this.fragment.requireActivity().getViewModelStore();
    }

}
