package com.esri.fieldmaps.profile.locationprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.basemaps.SegueViewModelFactory;
import app.databinding2.LocationProfileBinding;
import app.editing.CoroutineLauncher;
import app.location.LocationSourceType;
import app.locationprofile.ClearFragmentRefLambda;
import app.locationprofile.DefaultViewModelFactoryProducer;
import app.locationprofile.FragmentViewModelFactoryLambda;
import app.locationprofile.LocationProfileState;
import app.locationprofile.LocationProfileViewModel;
import app.locationprofile.LocationProfileDetailSegue;
import app.locationprofile.LocationProfilesViewModel;
import app.locationprofile.ProfileDialogClickListener;
import app.locationprofile.ProfileViewModelStoreProducer;
import app.locationprofile.ProfilesNavBackStackEntryLambda;
import app.locationprofile.ProfilesNavBackStackEntryLambdaAlt;
import app.locationprofile.RequireActivityViewModelStoreLambda;
import app.locationprofile.ShowCloseMapConfirmationLambda;
import app.map.MapViewModel;
import app.ui.DataBindingListAdapter;
import app.ui.PopupMenuDefinition;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.fieldmaps.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import selection.SelectionHolder;

/**
 * The location profiles screen (the profile graph's locationProfilesFragment, opened from the
 * settings hub's location profile row): the active profile, the user's own profiles and the
 * predefined (MDM) ones, each row activating its profile when tapped and opening its menu
 * (details, remove) from its button; the add row starts a new profile at the receiver's coordinate
 * system step (then the map's, the extent and the transformation).
 */
public final class LocationProfilesFragment extends Fragment {
    /** Read by the first commit's pieces of this screen (Compose's stability marker). */
    public static final int $stable = 0;

    /** The profiles, activity-scoped; made for the spatial reference of the map open in the activity. */
    public final ViewModelLazy viewModelLazy;

    /** The profile being made by the new profile steps, shared through the activity. */
    public final ViewModelLazy locationSettingsLazy;

    public Toolbar mainToolbar;

    /** The prompt shown when the picked profile doesn't suit the open map (ShowCloseMapConfirmationLambda clears it). */
    public AlertDialog closeMapConfirmation;

    public PopupMenu profileMenu;

    public LocationProfilesFragment() {
        viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationProfilesViewModel.class),
                new ProfileViewModelStoreProducer(this), new ProfilesNavBackStackEntryLambda(this),
                () -> new SegueViewModelFactory(requireActivity().getApplication(), openMapSpatialReference()));
        locationSettingsLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationProfileViewModel.class),
                new RequireActivityViewModelStoreLambda(this), new ProfilesNavBackStackEntryLambdaAlt(this), new DefaultViewModelFactoryProducer(this));
    }

    public final LocationProfilesViewModel getViewModel() {
        return (LocationProfilesViewModel) viewModelLazy.getValue();
    }

    public final LocationProfileViewModel getLocationSettings() {
        return (LocationProfileViewModel) locationSettingsLazy.getValue();
    }

    /** The spatial reference of the map open in the activity (the map screen's selection), null without one. */
    public final SpatialReference openMapSpatialReference() {
        MapViewModel map = ((SelectionHolder) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectionHolder.class),
                new RequireActivityViewModelStoreLambda(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new FragmentViewModelFactoryLambda(this)).getValue()).selected;
        ArcGISMap arcGISMap = map != null ? map.map.getValue() : null;
        return arcGISMap != null ? arcGISMap.getSpatialReference() : null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LocationProfileBinding binding = (LocationProfileBinding) DataBindingUtil.inflate(inflater, R.layout.location_profile_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        LocationProfilesViewModel viewModel = getViewModel();
        // The open map may have changed since the profiles were first shown.
        viewModel.spatialReference = openMapSpatialReference();
        binding.setViewModel(viewModel);

        mainToolbar = binding.appBar;
        mainToolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());

        Adapter adapter = new Adapter();
        binding.primaryList.setAdapter(adapter);
        viewModel.profileItems.observe(getViewLifecycleOwner(), new app.browse3.ObserverCallback(adapter, 8));
        PredefinedLocationProfileAdapter predefinedAdapter = new PredefinedLocationProfileAdapter();
        binding.secondaryList.setAdapter(predefinedAdapter);
        viewModel.sharedProfileItems.observe(getViewLifecycleOwner(), new com.esri.fieldmaps.CallbackObserver(predefinedAdapter, 6));

        // A row's menu: details and, for a profile that may go, remove.
        CoroutineLauncher.observeEvent(viewModel.menu, getViewLifecycleOwner(), definition -> {
            profileMenu = CoroutineLauncher.showPopupMenu(this, (PopupMenuDefinition) definition);
            return Unit.INSTANCE;
        });
        // Remove asks first; its positive button removes the profile (ProfileDialogClickListener kind 0).
        CoroutineLauncher.observeEvent(viewModel.mismatches, getViewLifecycleOwner(), profile -> {
            LocationProfile locationProfile = (LocationProfile) profile;
            new MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.location_profile_remove_profile_dialog_title)
                    .setMessage(getString(R.string.location_profile_remove_profile_dialog_message, locationProfile.name))
                    .setPositiveButton(R.string.remove, new ProfileDialogClickListener(0, this, locationProfile))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return Unit.INSTANCE;
        });
        // A profile that doesn't suit the open map: switching to it closes the map first.
        CoroutineLauncher.observeEvent(viewModel.selectedItem, getViewLifecycleOwner(), profile -> {
            ShowCloseMapConfirmationLambda confirmed = new ShowCloseMapConfirmationLambda(this, (LocationProfile) profile);
            closeMapConfirmation = new MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.incompatible_location_profile_title)
                    .setMessage(R.string.incompatible_location_profile_message)
                    .setPositiveButton(R.string.ok, (dialog, which) -> confirmed.invoke())
                    .setNegativeButton(R.string.cancel, (dialog, which) -> closeMapConfirmation = null)
                    .show();
            return Unit.INSTANCE;
        });
        // The profile's datum transformation needs projection engine files that aren't on the device.
        CoroutineLauncher.observeEvent(viewModel.engineMissing, getViewLifecycleOwner(), unit -> {
            new MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.map_load_error_missing_files_for_location_profile)
                    .setPositiveButton(R.string.ok, null)
                    .show();
            return Unit.INSTANCE;
        });
        // A row's Details: its screen shows the profile handed over through the activity.
        CoroutineLauncher.observeEvent(viewModel.edit, getViewLifecycleOwner(), profile -> {
            ((LocationProfileDetailSegue) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationProfileDetailSegue.class),
                    new RequireActivityViewModelStoreLambda(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new FragmentViewModelFactoryLambda(this)).getValue())
                    .locationProfile = (LocationProfile) profile;
            NavHostFragment.findNavController(this).navigate(R.id.locationProfileDetailFragment);
            return Unit.INSTANCE;
        });
        // The add row: a new profile starts empty and is built step by step, first the receiver's
        // coordinate system.
        CoroutineLauncher.observeEvent(viewModel.dataPrompts, getViewLifecycleOwner(), unit -> {
            getLocationSettings().locationProfile = new LocationProfile("", null, null, null, null, false, LocationSourceType.UserDefined);
            NavHostFragment.findNavController(this).navigate(R.id.receiverSpatialReferencePickerFragment);
            return Unit.INSTANCE;
        });
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        PopupMenu menu = profileMenu;
        if (menu != null) {
            menu.dismiss();
        }
        AlertDialog dialog = closeMapConfirmation;
        if (dialog != null) {
            dialog.dismiss();
        }
        new ClearFragmentRefLambda(this).invoke();
        super.onDestroyView();
    }

    /** The user's own profiles. */
    public final class Adapter extends DataBindingListAdapter<LocationProfileState> {
        public Adapter() {
            super(LocationProfilesFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            return R.layout.location_profile_item;
        }
    }

    /** The predefined (MDM) profiles. */
    public final class PredefinedLocationProfileAdapter extends DataBindingListAdapter<LocationProfileState> {
        public PredefinedLocationProfileAdapter() {
            super(LocationProfilesFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            return R.layout.location_profile_item;
        }
    }
}
