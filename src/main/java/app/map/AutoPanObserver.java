/*
 * One observer type serves two sources, and kind selects the behaviour. Kind 0 recomputes whether
 * the map is below its minimum scale and pushes the result into the mediator. Any other kind turns
 * the current auto-pan mode into the description of what the GPS button will do next.
 */
package app.map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.util2.ContextUtils;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;

public final class AutoPanObserver implements Observer<Object> {
    public final int kind;
    public final MediatorLiveData liveData;
    public final MapViewModel viewModel;

    public AutoPanObserver(MediatorLiveData liveData, MapViewModel mapViewModel, int i) {
        this.kind = i;
        this.liveData = liveData;
        this.viewModel = mapViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        MapViewModel mapViewModel = this.viewModel;
        MediatorLiveData liveData = this.liveData;
        switch (i) {
            case 0:
                // The changed value is ignored and the view model is asked again, so a source
                // wired with kind 0 acts only as a trigger.
                liveData.setValue(MapViewModel.isBelowMinScale(mapViewModel));
                return;
            default:
                LocationDisplay.AutoPanMode autoPanMode = (LocationDisplay.AutoPanMode) obj;
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
                LiveData<LocationDisplay.AutoPanMode> autoPanModeLiveData = mapViewModel.getAutoPanMode();
                // The mode is read from getAutoPanMode, not from the cast obj. Each string names
                // the next step. OFF gives recenter, RECENTER gives start compass, and
                // COMPASS_NAVIGATION gives stop compass. Any other mode, null included, gives off.
                liveData.setValue(ContextUtils.getResources(mapViewModel).getString(autoPanModeLiveData.getValue() == LocationDisplay.AutoPanMode.OFF ? R.string.gps_tool_description_recenter : autoPanModeLiveData.getValue() == LocationDisplay.AutoPanMode.RECENTER ? R.string.gps_tool_description_start_compass : autoPanModeLiveData.getValue() == LocationDisplay.AutoPanMode.COMPASS_NAVIGATION ? R.string.gps_tool_description_stop_compass : R.string.gps_tool_description_off));
                return;
        }
    }
}
