/*
 * Picker step that selects the spatial reference of a GNSS receiver and writes it into a location
 * profile. Two view models back it: an activity-scoped LocationProfileViewModel holding the
 * profile being edited, and a ReceiverSpatialReferenceViewModel scoped to this fragment through a
 * shared lazy owner. The overrides hand the subtitle, view model, navigation and current selection
 * to the SpatialReferencePicker base, and onItemSelected writes the chosen item's wkid into the
 * activity-scoped profile.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.ViewModelLazy;

import app.locationprofile.LocationProfileViewModel;
import app.locationprofile.ReceiverSpatialReferenceViewModel;
import app.locationprofile.SpatialReferenceCompanionHolder;
import app.locationprofile.SpatialReferencePicker;
import app.locationprofile.SpatialReferencePickerViewModel;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.fieldmaps.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Reflection;

import androidx.navigation.ActionOnlyNavDirections;

/**
 * The GNSS receiver spatial reference picker.
 */
public final class ReceiverSpatialReferencePickerFragment extends SpatialReferencePicker {

    /**
     * Scoped to the activity's store, so any code asking that store for LocationProfileViewModel
     * gets this same instance; it is created on first getValue, which needs the fragment attached.
     */
    public final ViewModelLazy locationProfileViewModel = app.featureutils.ResultKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(LocationProfileViewModel.class),
            new ActivityViewModelStore(this),
            new ActivityCreationExtras(this),
            new ActivityViewModelFactory(this)
    );

    public final ViewModelLazy pickerViewModel;

    public final ActionOnlyNavDirections toMapSpatialReferenceAction;

    public ReceiverSpatialReferencePickerFragment() {
        // The owner lazy uses NONE mode, which skips locking, so it must only be resolved from one
        // thread.
        FragmentOwner fragmentOwner = new FragmentOwner(this);
        // One lazily resolved owner is shared by the store, extras and factory producers.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreCast(fragmentOwner));
        // The owner resolves to this fragment, so the picker model lives in the fragment's own
        // store rather than the activity's.
        pickerViewModel = app.featureutils.ResultKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ReceiverSpatialReferenceViewModel.class),
                new OwnerViewModelStore(owner),
                new OwnerCreationExtras(owner),
                new OwnerDefaultFactory(this, owner)
        );
        SpatialReferenceCompanionHolder.Companion.getClass();
        // Created once here and returned unchanged by getPickerConfig on every call.
        toMapSpatialReferenceAction = new ActionOnlyNavDirections(
                R.id.action_ReceiverSpatialReferencePickerFragment_to_MapSpatialReferencePickerFragment);
    }

    @Override
    public final String getSubtitle() {
        return getString(R.string.location_profile_gnss_receiver_spatial_reference_step_title);
    }

    @Override
    public final SpatialReferencePickerViewModel getViewModel() {
        // The cast matches the class the lazy was built for; first access creates the model in
        // this fragment's store.
        return (ReceiverSpatialReferenceViewModel) pickerViewModel.getValue();
    }

    @Override
    public final ActionOnlyNavDirections getPickerConfig() {
        return toMapSpatialReferenceAction;
    }

    @Override
    public final SpatialReference getSelectedReference() {
        // Reads the profile from the activity-scoped model; with no profile loaded the selection
        // is null.
        LocationProfile locationProfile = ((LocationProfileViewModel) locationProfileViewModel.getValue()).locationProfile;

        if (locationProfile != null) {
            return locationProfile.sourceSpatialReference;
        }

        return null;
    }

    @Override
    public final void onItemSelected(SpatialReferenceItem spatialReferenceItem) {
        // A new lazy is built per call, but it uses the activity's store and the same class, so it
        // resolves to the same LocationProfileViewModel instance as the field.
        ViewModelLazy locationProfileViewModel = app.featureutils.ResultKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(LocationProfileViewModel.class),
                new ParentViewModelStore(this),
                new ActivityCreationExtras(this),
                new ParentViewModelFactory(this)
        );

        LocationProfileViewModel viewModel = (LocationProfileViewModel) locationProfileViewModel.getValue();
        // The lazy was initialised by the previous line, so this second getValue reads the same
        // model's current profile.
        LocationProfile locationProfile = ((LocationProfileViewModel) locationProfileViewModel.getValue()).locationProfile;

        // With no profile loaded the field stays null; otherwise it is replaced by a new profile
        // from LocationProfile.copy, given a spatial reference created from the selected item's
        // wkid.
        viewModel.locationProfile = locationProfile != null ? LocationProfile.copy(
                locationProfile,
                null,
                SpatialReference.create(spatialReferenceItem.wkid),
                null,
                null,
                null,
                false,
                125
        ) : null;
    }
}
