/*
 * An observer that recomputes a derived value on a MediatorLiveData tied to MainViewModel; the id
 * chooses which value is computed. Each branch uses the incoming value only as a trigger and reads
 * current state from the view model, so the result depends only on the view model at the moment a
 * source changes. Ids 0 to 6 and the default branch produce booleans, while id 7 produces the
 * accuracy color.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.mapping.ArcGISMap;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.melriria.PanelState;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModelObserver implements Observer {
    public final int id;
    /**
     * The target each branch writes; every branch sets a whole new value rather than adjusting the
     * old one.
     */
    public final MediatorLiveData liveData;
    public final MainViewModel viewModel;

    public MainViewModelObserver(MediatorLiveData mediatorLiveData, MainViewModel mainViewModel, int i) {
        this.id = i;
        this.liveData = mediatorLiveData;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        MainViewModel mainViewModel = this.viewModel;
        MutableLiveData mutableLiveData = this.liveData;
        switch (i) {
            case 0:
                ArcGISMap arcGISMap = (ArcGISMap) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                boolean z = false;
                // onMapLoaded must be exactly TRUE; null or false gives false without calling
                // hasEditableLayers. Example: loaded true with no editable layers also gives
                // false.
                if (Intrinsics.areEqual((Object) mainViewModel.onMapLoaded.getValue(), (Object) Boolean.TRUE) && mainViewModel.hasEditableLayers()) {
                    z = true;
                }
                mutableLiveData.setValue(Boolean.valueOf(z));
                return;
            case 1:
                LocationSession locationSession = (LocationSession) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                // The session itself is unused; whether snapping can start is read fresh from the
                // view model.
                mutableLiveData.setValue(Boolean.valueOf(MainViewModel.canStartSnapping(mainViewModel)));
                return;
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                // Cases 2 and 3 compute the same value, so a change in either a string source or a
                // boolean source refreshes the locate hint.
                mutableLiveData.setValue(Boolean.valueOf(MainViewModel.shouldShowLocateHint(mainViewModel)));
                return;
            case 3:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                mutableLiveData.setValue(Boolean.valueOf(MainViewModel.shouldShowLocateHint(mainViewModel)));
                return;
            case 4:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                // The boolean is only a trigger; tracking state is read again from the view model.
                mutableLiveData.setValue(Boolean.valueOf(MainViewModel.isTrackingLocation(mainViewModel)));
                return;
            case 5:
                LocationSession locationSession2 = (LocationSession) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                // The session is ignored; whether floor levels can be shown is read from the view
                // model.
                mutableLiveData.setValue(Boolean.valueOf(MainViewModel.canShowFloorLevels(mainViewModel)));
                return;
            case 6:
                PanelState panelState = (PanelState) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                // Any change of panel state re-evaluates whether the panel can collapse, whatever
                // the new state is.
                mutableLiveData.setValue(Boolean.valueOf(MainViewModel.canCollapsePanel(mainViewModel)));
                return;
            case 7:
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                // Unlike the other branches, the value set is whatever getAccuracyColor returns,
                // not a boolean.
                mutableLiveData.setValue(MainViewModel.getAccuracyColor(mainViewModel));
                return;
            default:
                Boolean bool4 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                // True when isEditing2 or isAveraging is exactly TRUE, and null counts as false.
                // Example: editing null and averaging true gives true; both null gives false.
                mutableLiveData.setValue(Boolean.valueOf(Intrinsics.areEqual((Object) mainViewModel.isEditing2.getValue(), (Object) Boolean.TRUE) || Intrinsics.areEqual((Object) mainViewModel.isAveraging.getValue(), (Object) Boolean.TRUE)));
                return;
        }
    }
}
