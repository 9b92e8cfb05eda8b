package com.esri.fieldmaps.profile.locationprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding2.CoordinateSystemBinding;
import app.locationprofile.LocationProfileDetailViewModel;
import app.locationprofile.LocationProfileDetailSegue;
import app.util.MapUtils;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Reflection;

/**
 * A location profile's details (the profile graph's locationProfileDetailFragment, opened by the
 * Details item of a row's menu on the location profiles screen): its receiver and map coordinate
 * systems and its datum transformation, with a warning while the transformation's projection
 * engine files are missing.
 */
public final class LocationProfileDetailFragment extends Fragment {
    public static final int CLASS_ID = 0;

    /** The profile handed over by the profiles screen (its segue, shared through the activity). */
    public final ViewModelLazy segueLazy;

    /** The details of that profile, made once from the segue, which is then cleared. */
    public final ViewModelLazy viewModelLazy;

    public LocationProfileDetailFragment() {
        segueLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationProfileDetailSegue.class),
                () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
        viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationProfileDetailViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelCreationExtras(), () -> new ViewModelProvider.Factory() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        LocationProfileDetailSegue segue = (LocationProfileDetailSegue) segueLazy.getValue();
                        LocationProfile profile = segue.locationProfile;
                        if (profile == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        LocationProfileDetailViewModel details = new LocationProfileDetailViewModel(requireActivity().getApplication(), profile);
                        segue.locationProfile = null;
                        return (T) details;
                    }
                });
    }

    public final LocationProfileDetailViewModel getViewModel() {
        return (LocationProfileDetailViewModel) viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinateSystemBinding binding = (CoordinateSystemBinding) DataBindingUtil.inflate(inflater, R.layout.location_profile_detail_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        LocationProfileDetailViewModel viewModel = getViewModel();
        binding.setViewModel(viewModel);
        binding.toolbar.setTitle(MapUtils.getProfileDisplayName(viewModel.locationProfile, getResources()));
        binding.toolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        return binding.getRoot();
    }
}
