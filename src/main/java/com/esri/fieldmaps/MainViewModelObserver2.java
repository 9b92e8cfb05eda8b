/*
 * Used as a LiveData observer: on each emission it recomputes a value and writes it into the
 * MediatorLiveData it was built with, so the mediator tracks MainViewModel state. Cases 1 and 4
 * compute their result inline. Cases 8 and the default pass the mediator to a view model helper.
 * All other cases set the result of a MainViewModel helper.
 */
package com.esri.fieldmaps;

import app.melriria.PanelState;
import app.location2.GnssServices;
import app.location2.PositionFix;
import app.location2.LocationProvider;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;

import kotlin.jvm.internal.Intrinsics;

/**
 * Recomputes the value of a MediatorLiveData from MainViewModel state whenever
 * one of its sources changes; caseId selects which value is computed.
 */
public final class MainViewModelObserver2 implements
        Observer {

    /**
     * Chooses the branch in onChanged; values 0 to 7 have their own cases, 8 and any other value
     * update the snapping state.
     */
    public final int caseId;
    public final MediatorLiveData output;
    public final MainViewModel viewModel;

    public MainViewModelObserver2(MediatorLiveData mediatorLiveData, MainViewModel mainViewModel, int caseId) {
        this.caseId = caseId;
        output = mediatorLiveData;
        viewModel = mainViewModel;
    }

    /**
     * Sets the same fields as the other constructor with the first two parameters swapped; both
     * give identical instances for the same arguments.
     */
    public MainViewModelObserver2(MainViewModel mainViewModel, MediatorLiveData mediatorLiveData, int caseId) {
        this.caseId = caseId;
        viewModel = mainViewModel;
        output = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object test) {
        boolean result;
        int which = caseId;
        MainViewModel castVM = viewModel;
        MediatorLiveData outputData = output;
        switch (which) {
            case 0: {
                Boolean it = (Boolean) test;
                Intrinsics.checkNotNullParameter(outputData, "$this_apply");
                Intrinsics.checkNotNullParameter(castVM, "this$0");
                // Cases 0, 2, 3, 5, 6 and 7 ignore the emitted value and recompute from the view
                // model, so a change in any observed source re-derives the output.
                outputData.setValue(MainViewModel.canStartSnapping(castVM));
                return;
            }
            case 1: {
                PositionFix it = (PositionFix) test;
                Intrinsics.checkNotNullParameter(outputData, "$this_apply");
                Intrinsics.checkNotNullParameter(castVM, "this$0");
                // True only while the provider state is Connected and
                // GnssServices.locationStateAlias holds null; any other provider state or a
                // non-null location state gives false.
                if (castVM.providerState.getValue() != LocationProvider.State.Connected
                        || GnssServices.locationStateAlias.getValue() != null) {
                    result = false;
                } else {
                    result = true;
                }
                outputData.setValue(result);
                return;
            }
            case 2: {
                Boolean it = (Boolean) test;
                Intrinsics.checkNotNullParameter(outputData, "$this_apply");
                Intrinsics.checkNotNullParameter(castVM, "this$0");
                outputData.setValue(MainViewModel.shouldShowLocateHint(castVM));
                return;
            }
            case 3: {
                Boolean it = (Boolean) test;
                Intrinsics.checkNotNullParameter(outputData, "$this_apply");
                Intrinsics.checkNotNullParameter(castVM, "this$0");
                outputData.setValue(MainViewModel.isTrackingLocation(castVM));
                return;
            }
            case 4: {
                PositionFix it = (PositionFix) test;
                Intrinsics.checkNotNullParameter(outputData, "$this_apply");
                Intrinsics.checkNotNullParameter(castVM, "this$0");
                // A floor change also switches auto-pan OFF before the output becomes true; with
                // no change the output is false and auto-pan is left alone.
                if (castVM.hasFloorChanged()) {
                    castVM.autoPanModeLiveData.setValue(LocationDisplay.AutoPanMode.OFF);
                    result = true;
                } else {
                    result = false;
                }
                outputData.setValue(result);
                return;
            }
            case 5: {
                PanelState panelState =
                        (PanelState) test;
                Intrinsics.checkNotNullParameter(outputData, "$this_apply");
                Intrinsics.checkNotNullParameter(castVM, "this$0");
                outputData.setValue(MainViewModel.canShowFloorLevels(castVM));
                return;
            }
            case 6: {
                Boolean it = (Boolean) test;
                Intrinsics.checkNotNullParameter(outputData, "$this_apply");
                Intrinsics.checkNotNullParameter(castVM, "this$0");
                outputData.setValue(MainViewModel.getAccuracyColor(castVM));
                return;
            }
            case 7: {
                Boolean it = (Boolean) test;
                Intrinsics.checkNotNullParameter(outputData, "$this_apply");
                Intrinsics.checkNotNullParameter(castVM, "this$0");
                outputData.setValue(MainViewModel.getStatusColor(castVM));
                return;
            }
            case 8: {
                LocationSession session = (LocationSession) test;
                Intrinsics.checkNotNullParameter(castVM, "this$0");
                Intrinsics.checkNotNullParameter(outputData, "$this_apply");
                // Cases 8 and the default hand the mediator itself to updateSnappingState instead
                // of setting a value here.
                MainViewModel.updateSnappingState(outputData, castVM);
                return;
            }
            // Covers every caseId other than 0 to 8.
            default: {
                Boolean it = (Boolean) test;
                Intrinsics.checkNotNullParameter(castVM, "this$0");
                Intrinsics.checkNotNullParameter(outputData, "$this_apply");
                MainViewModel.updateSnappingState(outputData, castVM);
                return;
            }
        }
    }
}
