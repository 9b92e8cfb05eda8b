/*
 * Recomputes one MediatorLiveData value in MainViewModel whenever an attached source changes, and
 * the constructor's index chooses the rule. Most branches delegate to a MainViewModel helper.
 * Branches 3 and 4 both recompute the tracking state from different sources, while branch 2 and
 * the default branch combine two view model values inline. Each incoming value is cast for its
 * type and otherwise ignored.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;

import kotlin.jvm.internal.Intrinsics;
import snapping.SnapSettings;

// Observers for MediatorLiveData in MainViewModel.
public final class MapStateObserver implements Observer {
    public final int index;
    public final MediatorLiveData liveData;
    public final MainViewModel viewModel;

    public MapStateObserver(MediatorLiveData liveData, MainViewModel viewModel, int index) {
        this.index = index;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // z2 never changes and serves as the true result of both inline branches.
        boolean z2 = true;
        int index = this.index;
        MainViewModel viewModel = this.viewModel;
        MutableLiveData liveData = this.liveData;
        switch (index) {
            case 0: {
                Boolean value = (Boolean) obj;
                liveData.setValue(MainViewModel.getStatusIcon(viewModel));
                return;
            }
            case 1: {
                SnapSettings snapSettings = (SnapSettings) obj;
                liveData.setValue(MainViewModel.canStartSnapping(viewModel));
                return;
            }
            case 2: {
                Boolean value = (Boolean) obj;
                // True only when isMapReady holds TRUE and the location display is started.
                // Example: isMapReady null gives false even with the display started.
                liveData.setValue(!Intrinsics.areEqual(viewModel.isMapReady.getValue(), Boolean.TRUE) || !viewModel.isLocationDisplayStarted() ? false : z2);
                return;
            }
            case 3: {
                Boolean value = (Boolean) obj;
                liveData.setValue(MainViewModel.isTrackingLocation(viewModel));
                return;
            }
            case 4: {
                FloorLevel level = (FloorLevel) obj;
                // A FloorLevel change also recomputes tracking state, the same result as branch 3.
                liveData.setValue(MainViewModel.isTrackingLocation(viewModel));
                return;
            }
            case 5: {
                Boolean value = (Boolean) obj;
                liveData.setValue(MainViewModel.canShowFloorLevels(viewModel));
                return;
            }
            case 6: {
                FloorFacility facility = (FloorFacility) obj;
                liveData.setValue(MainViewModel.hasSelectedFacility(viewModel));
                return;
            }
            case 7: {
                LocationDisplay.AutoPanMode autoPanMode = (LocationDisplay.AutoPanMode) obj;
                liveData.setValue(MainViewModel.getStatusColor(viewModel));
                return;
            }
            default: {
                Boolean value = (Boolean) obj;
                Object actionMode = viewModel.actionMode.getValue();
                Boolean bool = Boolean.TRUE;
                // True when either actionMode or averagingGeometry holds TRUE. Example: actionMode
                // null and averagingGeometry TRUE gives true; both null gives false.
                liveData.setValue(!Intrinsics.areEqual(actionMode, bool) && !Intrinsics.areEqual(viewModel.averagingGeometry.getValue(), bool) ? false : z2);
                return;
            }
        }
    }
}
