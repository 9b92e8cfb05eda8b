package com.esri.fieldmaps.profile;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding2.UnitInputBinding;
import app.profile.StreamingFocusListener;
import app.profile.StreamingSettingsViewModel;
import app.settings.StreamingInterval;
import app.settings3.PreferenceKey;
import app.settings3.SettingsRepository;

import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The streaming settings dialog (the collection settings' streaming row): the interval mode (time
 * or distance), the time interval and the distance, bound by streaming_settings_fragment to a
 * StreamingSettingsViewModel. OK stores them and closes; cancel closes.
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
        binding.confirmButton.setOnClickListener(it -> {
            save();
            NavHostFragment.findNavController(this).navigateUp();
        });
        return binding.getRoot();
    }

    /**
     * Stores the entries (FragmentActionClickListener case 7): the interval mode, a positive
     * distance in meters (from the shown unit; text that isn't a number leaves it), and the time.
     */
    private void save() {
        StreamingSettingsViewModel model = (StreamingSettingsViewModel) this.viewModel.getValue();
        Integer unitIndex = model.unitModeInput.getValue();
        // With no unit selection nothing is saved.
        if (unitIndex == null) {
            return;
        }
        SettingsRepository settings = model.getSettings();
        StreamingInterval streamingInterval = StreamingInterval.values()[unitIndex];
        ((MutableStateFlow) settings.streamingIntervalOption.getValue(settings, SettingsRepository.PROPERTIES[25])).setValue(streamingInterval);
        try {
            String enteredText = model.distanceText.getValue();
            double enteredDistance = enteredText != null ? Double.parseDouble(enteredText) : 0.0d;
            if (enteredDistance > 0.0d) {
                double distanceInMeters = model.linearUnit.toMeters(enteredDistance);
                ((MutableStateFlow) settings.mutableStreamingDistance.getValue()).setValue(distanceInMeters);
                SharedPreferences.Editor editor = settings.prefs.edit();
                extensions.SharedPreferencesExtensions.putDouble(editor, PreferenceKey.StreamingDistance.getValue(), distanceInMeters);
                editor.apply();
            }
        } catch (Exception unused) {
        }
        Integer intervalPosition = model.intervalIndex.getValue();
        if (intervalPosition != null) {
            int streamingTime = model.intervalSeconds.get(intervalPosition);
            ((MutableStateFlow) settings.streamingTime.getValue(settings, SettingsRepository.PROPERTIES[24])).setValue(streamingTime);
        }
    }
}
