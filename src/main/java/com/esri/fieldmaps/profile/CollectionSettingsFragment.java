package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.account.UserService;
import app.databinding2.SettingsActivityBinding;
import app.editing.CoroutineLauncher;
import app.map.MapSettingsResolver;
import app.profile.AttachmentSizeClickListener;
import app.profile.LocationDetailsViewModel;
import app.profile.LocationViewModelFactory;
import app.profile.MapSettingsViewModel;
import app.settings3.AttachmentSize;

import com.esri.account.User;
import com.esri.arcgisruntime.internal.security.ViewClickDispatcher;
import com.esri.fieldmaps.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The collection settings screen (the main graph's collectionSettingsDialogFragment, which the
 * feature editor opens, and the profile graph's collection row): collection_settings_fragment bound
 * to a LocationDetailsViewModel over the map settings resolver the opener left on the activity's
 * MapSettingsViewModel (the user's own settings when none was left). Its rows open the accuracy,
 * averaging and streaming dialogs and the photo upload size choice; the switches are the binding's.
 */
public final class CollectionSettingsFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    // the open photo upload size choice, which AttachmentSizeClickListener closes
    public AlertDialog alertDialog;

    public final ViewModelLazy viewModel;

    public CollectionSettingsFragment() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LocationDetailsViewModel.class),
                () -> getViewModelStore(),
                () -> {
                    MapSettingsViewModel segue = new ViewModelProvider(requireActivity()).get(MapSettingsViewModel.class);
                    if (segue.settings == null) {
                        segue.settings = new MapSettingsResolver(ViewModelKt.getViewModelScope(segue));
                    }
                    User user = UserService.getCurrentUser();
                    return new LocationViewModelFactory(segue, requireActivity().getApplication(), user != null && !user.isLoginRequired);
                },
                () -> getDefaultViewModelCreationExtras());
    }

    public final LocationDetailsViewModel getViewModel() {
        return (LocationDetailsViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SettingsActivityBinding binding = (SettingsActivityBinding) DataBindingUtil.inflate(inflater, R.layout.collection_settings_fragment, container, false, null);
        binding.setViewModel(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.toolbar.setNavigationOnClickListener(new ViewClickDispatcher(this, 9));
        // The accuracy row asks for the accuracy dialog, the averaging row for the averaging one.
        CoroutineLauncher.observeEvent(getViewModel().accuracyEvents, getViewLifecycleOwner(), it -> {
            NavHostFragment.findNavController(this).navigate(R.id.accuracy_settings_fragment);
            return Unit.INSTANCE;
        });
        CoroutineLauncher.observeEvent(getViewModel().streamingEvents, getViewLifecycleOwner(), it -> {
            NavHostFragment.findNavController(this).navigate(R.id.averaging_settings_fragment);
            return Unit.INSTANCE;
        });
        // The streaming row asks for the streaming dialog.
        CoroutineLauncher.observeEvent(getViewModel().refreshEvents, getViewLifecycleOwner(), it -> {
            NavHostFragment.findNavController(this).navigate(R.id.streaming_settings_fragment);
            return Unit.INSTANCE;
        });
        // The photo upload size row sets isLoading: the sizes to choose from.
        getViewModel().isLoading.observe(getViewLifecycleOwner(), asked -> {
            if (asked) {
                getViewModel().isLoading.setValue(false);
                showAttachmentSizes();
            }
        });
        return binding.getRoot();
    }

    private void showAttachmentSizes() {
        List<AttachmentSize> sizes = new ArrayList<>(Arrays.asList(AttachmentSize.values()));
        String[] titles = new String[sizes.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = sizes.get(i).getTitle(getResources());
        }
        AttachmentSizeClickListener listener = new AttachmentSizeClickListener(getViewModel().profile, sizes, this);
        this.alertDialog = new MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
                .setTitle(R.string.profile_photo_upload_size_title)
                .setSingleChoiceItems(titles, sizes.indexOf(getViewModel().profile.popupAttachmentSizeState.getValue()), (dialog, which) -> listener.invoke(dialog, which))
                .show();
    }
}
