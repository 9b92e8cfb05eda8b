package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlinjvm.Lambda;

import kotlinfunctions.Function0;

import app.locationprofile.SpatialReferencePicker;

/**
 * Despite the name, this returns the activity's creation extras, which requires an attached
 * fragment.
 */
public final /* synthetic */ class ParentOwnerStore extends Lambda implements Function0 {
    public final /* synthetic */ Fragment fragment;

    public ParentOwnerStore(SpatialReferencePicker spatialReferencePicker) {
        super(0);
        this.fragment = spatialReferencePicker;
    }

    @Override // kotlinfunctions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
