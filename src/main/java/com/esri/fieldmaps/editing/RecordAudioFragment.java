package com.esri.fieldmaps.editing;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;
import app.databinding2.PlaybackBinding;
import app.editing.RecordAudioBackKeyListener;
import app.editing.RecordAudioViewModel;

import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Dialog that records an audio note and plays it back. The recording view model is shared with
 * the activity, so the edit form receives the file path it posts; the dialog closes on that post,
 * and each opening sets the model back to nothing recorded.
 */
public final class RecordAudioFragment extends DialogFragment {
    public static final int $stable = 0;

    // The running seek bar animation, ended before the next position is shown.
    public Animator progressAnimator;

    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordAudioViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            () -> requireActivity().getDefaultViewModelProviderFactory());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only back makes the dialog cancelable, so a tap outside does not lose the recording.
        setCancelable(false);
        if (savedInstanceState == null) {
            RecordAudioViewModel model = getViewModel();
            model.titleMutable.setValue(getString(com.esri.fieldmaps.R.string.record_audio));
            model.iconMutable.setValue(ResourcesCompat.getDrawable(getResources(), com.esri.fieldmaps.R.drawable.ic_round_mic_24, null));
            model.isRecordingMutable.setValue(false);
            model.isEnabledMutable.setValue(false);
            model.filePath = "";
            model.positionMutable.setValue(0);
            model.timeTextMutable.setValue("");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new RecordAudioBackKeyListener(this));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PlaybackBinding binding = DataBindingUtil.inflate(inflater, com.esri.fieldmaps.R.layout.record_audio_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        ((LiveData<Integer>) getViewModel().position).observe(getViewLifecycleOwner(), position -> {
            // The previous animation is ended and then cancelled so that its final progress value
            // is applied before a new animation starts.
            if (progressAnimator != null) {
                progressAnimator.end();
            }
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            SeekBar seekBar = binding.seekBar;
            // Zero resets the bar at once without animating, which keeps a rewind from sliding
            // backwards.
            if (position != null && position.intValue() == 0) {
                seekBar.clearAnimation();
                seekBar.setProgress(0);
                return;
            }
            // Animates from the current progress to the new position over 240 ms at a constant
            // rate; the animator is stored so the next update can stop it.
            ObjectAnimator ofInt = ObjectAnimator.ofInt(seekBar, "progress", position.intValue());
            ofInt.setDuration(240L);
            ofInt.setInterpolator(new LinearInterpolator());
            ofInt.start();
            progressAnimator = ofInt;
        });
        // The editor under the dialog consumes each result first, so the dialog closes on any result
        // posted after it showed; once Back has closed it, dismiss does nothing.
        Object shown = getViewModel().result.getValue();
        getViewModel().result.observe(getViewLifecycleOwner(), event -> {
            if (event != shown) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Backing out keeps nothing.
        getViewModel().discardRecording();
        super.onCancel(dialog);
    }

    public final RecordAudioViewModel getViewModel() {
        return (RecordAudioViewModel) viewModel.getValue();
    }
}
