/*
 * One observer class computes ten kinds of derived values (0 to 8 and a default) for a
 * MediatorLiveData fed from the main view model. The kind, fixed at construction, picks the branch
 * on each change. Every branch ignores the value passed in and recomputes from the view model's
 * current state, so the latest state wins whatever order the sources fire in. Kind 4 also switches
 * auto-pan off when the floor changes.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.Observer;

import app.location2.GnssServices;
import app.location2.LocationProvider;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import kotlin.jvm.internal.Intrinsics;

public final class LocationStateObserver implements Observer {
    public final MainViewModel viewModel;
    /**
     * Chooses the branch in onChanged; any value outside 0 to 8 falls to the status-icon branch.
     */
    public final int kind;
    /**
     * The single mediator this observer writes to.
     */
    public final androidx.lifecycle.MediatorLiveData target;

    public LocationStateObserver(androidx.lifecycle.MediatorLiveData f0Var, MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.target = f0Var;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        MainViewModel mainViewModel = this.viewModel;
        androidx.lifecycle.MediatorLiveData f0Var = this.target;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                // checkNotNullParameter throws if the mediator or view model is null, before
                // anything is written.
                Intrinsics.checkNotNullParameter(f0Var, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                f0Var.setValue(MainViewModel.canStartSnapping(mainViewModel));
                return;
            case 1:
                LocationProvider.ProviderState providerState = (LocationProvider.ProviderState) obj;
                Intrinsics.checkNotNullParameter(f0Var, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                boolean z = false;
                // True only when the provider is Connected and GnssServices has no location state.
                // For example, Connected with a null state gives true, Connected with any state
                // gives false, and any other provider state gives false.
                if (mainViewModel.providerState.getValue() == LocationProvider.ProviderState.Connected) {
                    if (GnssServices.locationStateAlias.getValue() == null) {
                        z = true;
                    }
                }
                f0Var.setValue(Boolean.valueOf(z));
                return;
            case 2:
                LocationDisplay.AutoPanMode autoPanMode = (LocationDisplay.AutoPanMode) obj;
                Intrinsics.checkNotNullParameter(f0Var, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                f0Var.setValue(MainViewModel.shouldShowLocateHint(mainViewModel));
                return;
            case 3:
                LocationDisplay.AutoPanMode autoPanMode2 = (LocationDisplay.AutoPanMode) obj;
                Intrinsics.checkNotNullParameter(f0Var, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                f0Var.setValue(MainViewModel.isTrackingLocation(mainViewModel));
                return;
            case 4:
                FloorLevel floorLevel = (FloorLevel) obj;
                Intrinsics.checkNotNullParameter(f0Var, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                boolean z2 = false;
                // A floor change sets auto-pan OFF as a side effect and then reports true.
                // Otherwise the result is false and auto-pan is left unchanged.
                if (mainViewModel.hasFloorChanged()) {
                    mainViewModel.autoPanMode.setValue(LocationDisplay.AutoPanMode.OFF);
                    z2 = true;
                }
                f0Var.setValue(Boolean.valueOf(z2));
                return;
            case 5:
                FloorFacility floorFacility = (FloorFacility) obj;
                Intrinsics.checkNotNullParameter(f0Var, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                f0Var.setValue(MainViewModel.canShowFloorLevels(mainViewModel));
                return;
            case 6:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(f0Var, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                // Unlike the other branches, updateTitle receives the mediator and sets its value
                // itself.
                MainViewModel.updateTitle(f0Var, mainViewModel);
                return;
            case 7:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(f0Var, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                f0Var.setValue(MainViewModel.getStatusColor(mainViewModel));
                return;
            case 8:
                LocationDisplay.AutoPanMode autoPanMode3 = (LocationDisplay.AutoPanMode) obj;
                Intrinsics.checkNotNullParameter(f0Var, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                // OFF maps to color_on_surface. Any other mode, including a null value, maps to
                // color_primary.
                f0Var.setValue(mainViewModel.autoPanMode.getValue() == LocationDisplay.AutoPanMode.OFF ? Integer.valueOf(R.color.color_on_surface) : Integer.valueOf(R.color.color_primary));
                return;
            default:
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(f0Var, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                // Default branch: every kind above 8 ends here and publishes the status icon.
                f0Var.setValue(MainViewModel.getStatusIcon(mainViewModel));
                return;
        }
    }
}
