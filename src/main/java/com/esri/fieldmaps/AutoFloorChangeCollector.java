/*
 * Handles each position fix emitted to it. The first valid fix triggers one short vibration,
 * guarded by the view model's isEditing3 flag. After that, whenever a valid fix carries a floor
 * order, the floor selected in the bottom sheet state is switched to match it and the change is
 * tracked. The switch happens only when the bottom sheet state allows it and auto-pan is on.
 * invoke builds a fresh instance through create for every emission, so each run reads its own
 * value.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;

import analytics.FloorAnalyticsAction;
import app.editing.CoroutineLauncher;
import app.extensions.ContextUtilsKt;
import app.melriria.MelriRiaViewModel;
import app.location2.PositionFix;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.esri.fieldmaps.MainViewModel$12",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class AutoFloorChangeCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Fix handed over by create, read once in invokeSuspend; may be null.
    public Object value;
    public final MainViewModel viewModel;

    public AutoFloorChangeCollector(MainViewModel viewModel, kotlin.coroutines.Continuation<? super AutoFloorChangeCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object locationFix2, Object continuation) {
        return ((AutoFloorChangeCollector) (Object) create((PositionFix) locationFix2, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        AutoFloorChangeCollector collector = new AutoFloorChangeCollector(viewModel, (kotlin.coroutines.Continuation) continuation);
        collector.value = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        PositionFix locationFix2 = (PositionFix) value;
        // A null fix ends the run with no effect.
        if (locationFix2 == null) return kotlin.Unit.INSTANCE;

        if (CoroutineLauncher.isLocationValid(locationFix2)) {
            // Haptic feedback is given only once
            boolean isEditing3 = viewModel.isEditing3;
            if (!isEditing3) {
                // The flag is set before any vibration is attempted, so later valid fixes skip
                // this block even when no view, context or vibrator was found.
                viewModel.isEditing3 = true;
                // With amplitude control the pattern is 20 ms at full amplitude, 200 ms silent and
                // 20 ms at full again; a repeat index of -1 plays it once.
                long[] jArr = {20, 200, 20};
                int[] amplitudes = {255, 0, 255};
                View view = viewModel.getView();
                if (view != null) {
                    Context context = view.getContext();
                    if (context != null) {
                        Vibrator vibrator = ContextUtilsKt.getVibrator(context);
                        if (vibrator != null) {
                            // Devices without amplitude control get the timings-only waveform,
                            // which alternates off and on, starting with off.
                            vibrator.vibrate(vibrator.hasAmplitudeControl() ? VibrationEffect.createWaveform(jArr, amplitudes, -1) : VibrationEffect.createWaveform(jArr, -1));
                        }
                    }
                }
            }

            Number order = CoroutineLauncher.getFloorOrder(locationFix2);
            if (order != null) {
                int intValue = order.intValue();
                MelriRiaViewModel bottomSheetState = viewModel.bottomSheetState;
                FloorLevel selectedLevel = (FloorLevel) bottomSheetState.selectedLevel.getValue();

                // A null selected level never counts as current, so any floor order then leads to
                // a change; e.g. fix order 2 with selected order 2 is current and nothing happens.
                boolean isCurrentLevel = selectedLevel != null && intValue == selectedLevel.getVerticalOrder();

                // E.g. a fix on order 3 while order 1 is selected, with the update flag true and
                // auto-pan in any mode but OFF, selects order 3 and records the analytics event.
                if (!isCurrentLevel && bottomSheetState.visibilityNeedsUpdate && (viewModel.autoPanMode.getValue() != LocationDisplay.AutoPanMode.OFF)) {
                    bottomSheetState.selectLevelByOrder(intValue);
                    FloorAnalyticsAction.AutoFloorChanged.track();
                }
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
