/*
 * Serves as one LiveData observer whose kind selects the reaction. Kind 0 takes an identify point:
 * it cancels the previous markup job and then either launches a progress-indicator coroutine or,
 * for a null point, deselects and logs how long the progress indicators were shown. Kind 1
 * rebuilds the activity's options menu, and kind 2 takes a title string. Any other kind switches
 * the location display between the acquiring symbol and the saved default symbol, depending on a
 * floor-mismatch flag. All branches read and write fields shared with the fragment.
 */
package com.esri.fieldmaps;

import android.app.Activity;

import app.analytics.AnalyticsLogger;
import app.editing.CoroutineLauncher;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.symbology.Symbol;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MainFragmentObserver implements androidx.lifecycle.Observer {

    /**
     * Picks the branch in onChanged: 0, 1 and 2 have their own cases, and every other value, for
     * example 3 or -1, goes to the floor-mismatch branch.
     */
    public final int kind;
    public final MainFragment fragment;

    public MainFragmentObserver(MainFragment mainFragment, int kind) {
        this.kind = kind;
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String title = "Progress Indicator";
        MainFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                final Point point = (Point) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The earlier job is cancelled first, so a new point replaces the previous markup
                // coroutine instead of running beside it, and a null point still stops it.
                kotlinx.coroutines.Job previousJob = fragment.markupJob;
                if (previousJob != null) {
                    previousJob.cancel(null);
                }

                if (point != null) {
                    // jobRef goes into the coroutine and is set to the launched job right after
                    // launch returns; the same job is kept in markupJob for the next cancel.
                    final Ref.ObjectRef jobRef = new Ref.ObjectRef<>();
                    kotlinx.coroutines.Job job = CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new ProgressIndicatorCoroutine(jobRef, fragment, point, null), 3);
                    jobRef.element = job;
                    fragment.markupJob = job;
                } else {
                    // A null point means there is no identify location: the selection flag goes
                    // false, and any pending indicator timings are reported.
                    fragment.getViewModel().isSelectedLiveData.setValue(Boolean.FALSE);
                    Number singleStartTime = fragment.singleProgressStartTime;
                    if (singleStartTime != null) {
                        long longValue = singleStartTime.longValue();
                        // Elapsed milliseconds since the stored start; for example, a start of
                        // 1000 and a current time of 3500 give 2500, which is logged as a float.
                        Number valueOf = Long.valueOf(System.currentTimeMillis() - longValue);
                        Intrinsics.checkNotNullParameter(valueOf, "value");
                        AnalyticsLogger.logEvent(AnalyticsLogger.INSTANCE, title, "Single Progress indicator shown", null, valueOf.floatValue(), 4);
                        // Cleared after logging, so the same start time is never reported twice.
                        fragment.singleProgressStartTime = null;
                    }
                    Number combinedStartTime = fragment.combinedProgressStartTime;
                    if (combinedStartTime != null) {
                        long longValue2 = combinedStartTime.longValue();
                        Number valueOf2 = Long.valueOf(System.currentTimeMillis() - longValue2);
                        Intrinsics.checkNotNullParameter(valueOf2, "value");
                        AnalyticsLogger.logEvent(AnalyticsLogger.INSTANCE, title, "Combined Progress indicator shown", null, valueOf2.floatValue(), 4);
                        fragment.combinedProgressStartTime = null;
                    }
                    fragment.isSheetExpandedFlag = false;
                }
                return;
            }
            case 1: {
                Boolean value = (Boolean) obj;
                // Any change triggers the menu rebuild, and nothing happens while the fragment has
                // no activity.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                return;
            }
            case 2: {
                String text = (String) obj;
                fragment.getTitleController().getClass();
                return;
            }
            default: {
                Boolean isFloorMismatch = (Boolean) obj;
                // A null flag throws here instead of reaching the branch.
                Intrinsics.checkNotNullExpressionValue(isFloorMismatch, "isFloorMismatch");
                // On a mismatch, the display borrows its acquiring symbol as the default;
                // otherwise the saved default symbol is restored. Either required field throws
                // UninitializedPropertyAccessException while it is still null.
                if (isFloorMismatch) {
                    LocationDisplay locationDisplay = fragment.locationDisplay;
                    if (locationDisplay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                        throw null;
                    }
                    locationDisplay.setDefaultSymbol(locationDisplay.getAcquiringSymbol());
                } else {
                    LocationDisplay locationDisplay = fragment.locationDisplay;
                    if (locationDisplay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                        throw null;
                    }
                    Symbol defaultSymbol = fragment.defaultLocationDisplaySymbol;
                    if (defaultSymbol == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("defaultLocationDisplaySymbol");
                        throw null;
                    }
                    locationDisplay.setDefaultSymbol(defaultSymbol);
                }
                return;
            }
        }
    }
}
