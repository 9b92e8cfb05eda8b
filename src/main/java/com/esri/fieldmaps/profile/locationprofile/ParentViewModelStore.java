/*
 * Produces the view-model store of the activity hosting the captured spatial reference picker, so
 * the model it yields is the same activity-scoped instance other callers of that store receive.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;



import app.locationprofile.SpatialReferencePicker;

public final /* synthetic */ class ParentViewModelStore extends Lambda implements Function0 {
    public final /* synthetic */ Fragment fragment;

    public ParentViewModelStore(SpatialReferencePicker spatialReferencePicker) {
        super(0);
        this.fragment = spatialReferencePicker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
