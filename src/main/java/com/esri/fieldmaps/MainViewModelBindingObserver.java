/*
 * Turns a change in any source LiveData into a recomputation of one derived value held by a
 * MediatorLiveData. The constructor's index picks the MainViewModel helper: status icon, snapping
 * availability, locate hint, tracking state, title, floor-level availability, accuracy color or
 * status color. The incoming value is cast to check its type and then ignored, so each result
 * comes from the view model's state at the moment the source changes.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;

// Observers for MediatorLiveData in MainViewModel.
public final class MainViewModelBindingObserver implements Observer {
    public final MediatorLiveData liveData;
    /**
     * Index 0 and any index above 7 both recompute the status icon.
     */
    public final int index;
    public final MainViewModel viewModel;

    public MainViewModelBindingObserver(MediatorLiveData liveData, MainViewModel viewModel, int index) {
        this.index = index;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        int index = this.index;
        MainViewModel viewModel = this.viewModel;
        MediatorLiveData liveData = this.liveData;
        switch (index) {
            case 0: {
                // The cast only checks the type; a null value passes and plays no part in the
                // result.
                Boolean value = (Boolean) obj;
                liveData.setValue(MainViewModel.getStatusIcon(viewModel));
                return;
            }
            case 1: {
                Boolean value = (Boolean) obj;
                liveData.setValue(MainViewModel.canStartSnapping(viewModel));
                return;
            }
            case 2: {
                Boolean value = (Boolean) obj;
                liveData.setValue(MainViewModel.shouldShowLocateHint(viewModel));
                return;
            }
            case 3: {
                Boolean value = (Boolean) obj;
                liveData.setValue(MainViewModel.isTrackingLocation(viewModel));
                return;
            }
            case 4: {
                EditToolbarCallbacks editToolbarCallbacks = (EditToolbarCallbacks) obj;
                // Unlike the other branches, updateTitle gets the MediatorLiveData and sets its
                // value itself.
                MainViewModel.updateTitle(liveData, viewModel);
                return;
            }
            case 5: {
                Boolean value = (Boolean) obj;
                liveData.setValue(MainViewModel.canShowFloorLevels(viewModel));
                return;
            }
            case 6: {
                LocationDisplay.AutoPanMode autoPanMode = (LocationDisplay.AutoPanMode) obj;
                // Case 6 is fed by an AutoPanMode source; any other type throws
                // ClassCastException.
                liveData.setValue(MainViewModel.getAccuracyColor(viewModel));
                return;
            }
            case 7: {
                Boolean value = (Boolean) obj;
                liveData.setValue(MainViewModel.getStatusColor(viewModel));
                return;
            }
            default: {
                Boolean value = (Boolean) obj;
                liveData.setValue(MainViewModel.getStatusIcon(viewModel));
                return;
            }
        }
    }
}
