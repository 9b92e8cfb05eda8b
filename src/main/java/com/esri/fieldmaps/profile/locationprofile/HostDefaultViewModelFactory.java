/*
 * Takes a SpatialReferencePicker and on each call returns its hosting activity's default
 * ViewModelProvider factory, so view models created through it use the activity's factory;
 * requireActivity throws when the picker is detached.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.locationprofile.SpatialReferencePicker;

public final class HostDefaultViewModelFactory extends Lambda implements Function0 {

    public final Fragment fragment;

    public HostDefaultViewModelFactory(final SpatialReferencePicker fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

}
