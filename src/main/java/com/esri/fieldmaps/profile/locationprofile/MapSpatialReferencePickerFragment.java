/*
 * Picker step that lets the user choose the map's spatial reference for the location profile held
 * in the activity-wide LocationProfileViewModel. A selection writes a new copy of the profile into
 * that shared view model, and getSelectedReference reads its targetSpatialReference back, so the
 * menu state and later steps see the choice. updateMenuState shows either a next item or a done
 * item, depending on whether TransformationCatalog lists any transformation between the profile's
 * source and target references. Choosing done only sets the step view model's isLoading flag,
 * which the view observes, and the next destination depends on network availability.
 */
package com.esri.fieldmaps.profile.locationprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.ActionOnlyNavDirections;

import app.account.UserService;
import app.extensions.ContextUtilsKt;
import app.locationprofile.LocationProfileViewModel;
import app.locationprofile.SpatialReferencePicker;
import app.locationprofile.SpatialReferencePickerViewModelImpl;
import app.settings3.SettingsRepository;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.TransformationCatalog;
import com.esri.fieldmaps.CallbackObserver;
import com.esri.fieldmaps.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MapSpatialReferencePickerFragment extends SpatialReferencePicker {

    /**
     * Resolved from the activity's store, so every step in the same activity sees the same
     * LocationProfileViewModel instance and its locationProfile.
     */
    public final ViewModelLazy locationProfileViewModel =
            (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationProfileViewModel.class),
                    new ActivityViewModelStore(this),
                    new ActivityCreationExtras(this),
                    new ActivityDefaultViewModelFactory(this));

    /**
     * Taken from the current user's settings in the constructor, so construction fails when
     * UserService has no current user.
     */
    public final SettingsRepository settingsRepository;

    /**
     * Step view model resolved on first getValue from this fragment's own store, unlike the
     * activity-wide locationProfileViewModel.
     */
    public final ViewModelLazy stepViewModel;

    public MapSpatialReferencePickerFragment() {
        // Construction needs a current user; with none it throws IllegalArgumentException before
        // either view model lazy is set up.
        final var user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        settingsRepository = user.getUserSettings();

        final var ownerSupplier = new FragmentOwnerSupplier(this);
        // LazyThreadSafetyMode.NONE does no locking, so this lazy must only be read from one
        // thread; it resolves to this fragment.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreSupplier(ownerSupplier));
        // All three suppliers read the same owner lazy, so store, extras and factory all come from
        // this fragment; the factory supplier falls back to this fragment's default factory.
        stepViewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SpatialReferencePickerViewModelImpl.class),
                new OwnerViewModelStore(owner),
                new OwnerCreationExtras(owner),
                new OwnerDefaultViewModelFactory(this, owner));
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        final var root = super.onCreateView(inflater, container, savedInstanceState);
        // Observing with the view lifecycle owner binds the observer to the current view rather
        // than to the fragment instance.
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new CallbackObserver(this, 7));

        return root;
    }

    @Override
    public final void onDestroyView() {
        // Replaces the base class behaviour; only marks the lifecycle call as handled.
        super.onDestroyView();
    }

    @Override
    public ActionOnlyNavDirections getPickerConfig() {

        // Example: with a network connection the next step is the extent picker; offline it goes
        // straight to the transformation picker.
        return (ContextUtilsKt.isNetworkAvailable(requireContext())) ? new ActionOnlyNavDirections(
                R.id.action_MapSpatialReferencePickerFragment_to_extentPickerFragment)
                                                   : new ActionOnlyNavDirections(
                                                           R.id.action_MapSpatialReferencePickerFragment_to_TransformationPickerFragment);
    }

    @Override
    public SpatialReference getSelectedReference() {

        final var locationProfile =
                ((LocationProfileViewModel) locationProfileViewModel.getValue()).locationProfile;

        // Null when the shared view model has no profile yet, which disables next and hides done
        // in updateMenuState.
        return (locationProfile != null) ? locationProfile.targetSpatialReference : null;
    }

    @Override
    public String getSubtitle() {
        final var subtitle =
                getString(R.string.location_profile_map_spatial_reference_step_title);
        Intrinsics.checkNotNullExpressionValue(subtitle,
                         "getString(R.string.locat\u2026ial_reference_step_title)");

        return subtitle;
    }

    @Override
    public boolean handleMenuItem(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Done is consumed here by setting isLoading to true; every other item is left to the base
        // class.
        if (item.getItemId() == R.id.done) {
            getViewModel().isLoading.setValue(Boolean.TRUE);
            return true;
        }

        return super.handleMenuItem(item);
    }

    @Override
    public void onItemSelected(final SpatialReferenceItem spatialReferenceItem) {
        Intrinsics.checkNotNullParameter(spatialReferenceItem, "spatialReferenceItem");
        // The activity-scoped view model is looked up again through a new lazy.
        final ViewModelLazy hostViewModel =
                (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationProfileViewModel.class),
                        new HostViewModelStore(this),
                        new ActivityCreationExtras(this),
                        new HostDefaultViewModelFactory(this));
        // Both getValue calls return the instance cached by the lazy, so the profile read and the
        // profile written belong to one view model.
        final var locationProfileViewModel = (LocationProfileViewModel) hostViewModel.getValue();

        final var locationProfile = ((LocationProfileViewModel) hostViewModel.getValue()).locationProfile;

        // The selected item's wkid becomes a new SpatialReference inside a copy of the current
        // profile; with no profile, locationProfile stays null and the selection is not kept
        // anywhere.
        locationProfileViewModel.locationProfile = (locationProfile != null) ? LocationProfile.copy(
                locationProfile,
                null,
                null,
                SpatialReference.create(spatialReferenceItem.wkid),
                null,
                null,
                false,
                123) : null;
    }

    /**
     * Each item is looked up by id and skipped if the toolbar menu lacks it. A selection is only
     * non-null when a profile exists, so with a selection exactly one of next and done is visible;
     * with none, next is visible but disabled and done is hidden.
     */
    @Override
    public void updateMenuState() {
        MenuItem doneItem;
        final var toolbar = getToolbar();
        MenuItem nextItem;
        nextItem = toolbar.getMenu().findItem(R.id.next);
        if (nextItem != null) {
            // Next is clickable only once a reference is selected, but visibility is decided
            // separately below.
            nextItem.setEnabled(getSelectedReference() != null);

            boolean showGotoWgs84Menu;
            if (getSelectedReference() != null) {
                int hasTransformations = 0;

                final var profile =
                        ((LocationProfileViewModel) locationProfileViewModel.getValue()).locationProfile;

                if (profile != null) {
                    final var transformationsBySuitability =
                            TransformationCatalog.getTransformationsBySuitability(profile.sourceSpatialReference,
                                                                                       profile.targetSpatialReference);
                    Intrinsics.checkNotNullExpressionValue(
                            transformationsBySuitability,
                            "getTransformationsBySuit\u2026mapSpatialReference\n    )");
                    // 1 when the catalog lists at least one transformation from the profile's
                    // source to its target reference, 0 when the list is empty.
                    hasTransformations = (transformationsBySuitability.isEmpty()) ? 0 : 1;
                }
                // Example: a selection with two listed transformations gives 1, so next is shown;
                // an empty list gives 0 and hides it.
                showGotoWgs84Menu = (hasTransformations != 0);
            } else {
                // With no selection next stays visible, though disabled by the line above.
                showGotoWgs84Menu = true;
            }

            nextItem.setVisible(showGotoWgs84Menu);
        }
        final var toolbar2 = getToolbar();
        doneItem = toolbar2.getMenu().findItem(R.id.done);
        if (doneItem != null) {
            boolean showDoneMenu;
            if (getSelectedReference() != null) {
                int hasNoTransformations = 0;

                final var profile =
                        ((LocationProfileViewModel) locationProfileViewModel.getValue()).locationProfile;

                if (profile != null) {
                    final var transformationsBySuitability =
                            TransformationCatalog.getTransformationsBySuitability(
                                    (profile.sourceSpatialReference),
                                    (profile.targetSpatialReference));

                    Intrinsics.checkNotNullExpressionValue(
                            transformationsBySuitability,
                            "getTransformationsBySuit\u2026mapSpatialReference\n    )");
                    // Inverse of the test used for next: 1 only when the catalog lists no
                    // transformation between source and target.
                    hasNoTransformations = ((transformationsBySuitability.isEmpty()) ? 1 : 0);
                }

                showDoneMenu = (hasNoTransformations != 0);
            } else {
                // No selection means no done item.
                showDoneMenu = false;
            }
            doneItem.setVisible(showDoneMenu);
        }
    }

    /**
     * Each call returns the instance cached by stepViewModel after its first resolution.
     */
    @Override
    public SpatialReferencePickerViewModelImpl getViewModel() {

        return (SpatialReferencePickerViewModelImpl) stepViewModel.getValue();
    }

}
