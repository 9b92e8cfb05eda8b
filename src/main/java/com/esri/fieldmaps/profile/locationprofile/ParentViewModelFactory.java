/*
 * Produces the hosting activity's default view-model factory for the captured spatial reference
 * picker; requireActivity throws unless the picker is attached when this is invoked.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;



import app.locationprofile.SpatialReferencePicker;

public final /* synthetic */ class ParentViewModelFactory extends Lambda implements Function0 {
    public final /* synthetic */ Fragment fragment;

    public ParentViewModelFactory(SpatialReferencePicker spatialReferencePicker) {
        super(0);
        this.fragment = spatialReferencePicker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
