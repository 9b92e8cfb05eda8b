/*
 * Observer used as a MediatorLiveData source inside TrackMyLocationViewModel. On any change it
 * ignores the emitted value and recomputes from the view model and the map settings captured at
 * construction.
 */
package app.quavefen;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.esri.offline.MapSettings;

public final class TrackingStateObserver implements Observer {
    public final int mode;
    public final MediatorLiveData result;
    public final TrackMyLocationViewModel viewModel;
    public final MapSettings settings;
    
    public TrackingStateObserver(MediatorLiveData result, TrackMyLocationViewModel viewModel, MapSettings settings, int mode) {
        this.mode = mode;
        this.result = result;
        this.viewModel = viewModel;
        this.settings = settings;
    }
    
    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        MapSettings settings = this.settings;
        TrackMyLocationViewModel viewModel = this.viewModel;
        MutableLiveData result = (MutableLiveData) this.result;
        // Mode 0 writes the Boolean from isSharingEnabled. Any other mode writes the summary
        // String, which can be null. The view model registers mode 0 on sharingEnabled and mode 1
        // on sharingSummary, so each mode must stay paired with the mediator whose type it
        // produces.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                result.setValue(TrackMyLocationViewModel.isSharingEnabled(viewModel, settings));
                break;
            default:
                Intrinsics.checkNotNullParameter(result, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                result.setValue(TrackMyLocationViewModel.sharingSummaryText(viewModel, settings));
                break;
        }
    }
}
