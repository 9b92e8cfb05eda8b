/*
 * Registered on the sources of a MediatorLiveData. The emitted value is ignored, and the target is
 * recomputed from the view model and the map settings held since construction. The same
 * MapSettings object is passed on every emission.
 */
package app.quavefen;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.esri.offline.MapSettings;

/**
 * Recomputes a summary of the view model into the target whenever a source emits; kind picks the summary.
 */
public final class OfflineSettingsForwarder implements Observer<Object> {

    public final int kind;

    public final MediatorLiveData target;

    public final TrackMyLocationViewModel viewModel;

    public final MapSettings mapSettings;

    public OfflineSettingsForwarder(MediatorLiveData target, TrackMyLocationViewModel viewModel, MapSettings mapSettings, int kind) {
        this.kind = kind;
        this.target = target;
        this.viewModel = viewModel;
        this.mapSettings = mapSettings;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 sets the sharing-enabled value. Any other kind sets the sharing summary text.
        switch (this.kind) {
            case 0:
                // LiveData delivers source changes on the main thread, so setValue is allowed
                // here.
                this.target.setValue(TrackMyLocationViewModel.isSharingEnabled(this.viewModel, this.mapSettings));
                return;
            default:
                this.target.setValue(TrackMyLocationViewModel.sharingSummaryText(this.viewModel, this.mapSettings));
                return;
        }
    }
}
