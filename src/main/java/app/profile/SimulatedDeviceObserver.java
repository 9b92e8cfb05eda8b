/*
 * Reacts to changes in a source feeding a MediatorLiveData by recomputing either averaging or
 * streaming details on a LocationDetailsViewModel.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class SimulatedDeviceObserver implements Observer {
    public SimulatedDeviceObserver(MediatorLiveData liveData, LocationDetailsViewModel viewModel, Application application, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.application = application;
    }

    @Override
    public final void onChanged(Object result) {
        // The changed value is ignored; the update reads its inputs from the view model and
        // application.
        switch (this.kind) {
            case 0: {
                // kind 0 selects the averaging update.
                LocationDetailsViewModel.updateAveraging(this.liveData, this.viewModel, this.application);
                return;
            }
            default: {
                // Every kind other than 0, not only 1, falls through to the streaming update.
                LocationDetailsViewModel.updateStreaming(this.liveData, this.viewModel, this.application);
                return;
            }
        }
    }

    public final int kind;
    public final MediatorLiveData liveData;
    public final LocationDetailsViewModel viewModel;
    public final Application application;
}
