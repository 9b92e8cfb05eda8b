package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.basemaps.FragmentActionClickListener;
import app.databinding2.UnitInputBinding;
import app.profile.StreamingFocusListener;
import app.profile.StreamingSettingsViewModel;

import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The streaming settings dialog (the collection settings' streaming row): the interval mode (time
 * or distance), the time interval and the distance, bound by streaming_settings_fragment to a
 * StreamingSettingsViewModel. OK stores them and closes (FragmentActionClickListener case 7); cancel closes.
 */
public final class StreamingSettingsFragment extends DialogFragment {
    public static final int MARKER = 0;

    public final ViewModelLazy viewModel;

    public StreamingSettingsFragment() {
        this.viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StreamingSettingsViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // As the averaging dialog: the app's alert style, set before the dialog is created.
        setStyle(1, R.style.MaterialAlertDialogStyle);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        UnitInputBinding binding = (UnitInputBinding) DataBindingUtil.inflate(inflater, R.layout.streaming_settings_fragment, null, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFormModel((StreamingSettingsViewModel) this.viewModel.getValue());
        binding.nameInput.setOnFocusChangeListener(new StreamingFocusListener(this, binding.nameInput));
        binding.cancelButton.setOnClickListener(it -> NavHostFragment.findNavController(this).navigateUp());
        // OK stores the entries and closes (FragmentActionClickListener case 7).
        binding.confirmButton.setOnClickListener(new FragmentActionClickListener(7, this));
        return binding.getRoot();
    }
}
