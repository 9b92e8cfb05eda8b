/*
 * Observer that refreshes a view model value into a MediatorLiveData whenever a source it is
 * attached to changes. The value it receives is ignored; the output is recomputed from the view
 * model and the application.
 */
package app.editing;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class AppBooleanObserver implements Observer {
    // 0 reacts to a change event, 1 to a boolean source.
    public final int kind;
    public final EditFeatureViewModel viewModel;
    public final MediatorLiveData liveData;
    public final Application application;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 hands liveData to the view model, which writes the measurement label into it. Any
        // other kind sets liveData to the status message the view model returns.
        switch (this.kind) {
            case 0:
                this.viewModel.updateMeasurementLabel(this.liveData, this.application);
                return;
            default:
                this.liveData.setValue(this.viewModel.getStatusMessage(this.application));
                return;
        }
    }

    /**
     * The constructor that is called fixes the kind: view model first gives kind 0, live data
     * first gives kind 1.
     */
    public AppBooleanObserver(EditFeatureViewModel editFeatureViewModel, MediatorLiveData mediatorLiveData, Application application) {
        this.kind = 0;
        this.viewModel = editFeatureViewModel;
        this.liveData = mediatorLiveData;
        this.application = application;
    }

    public AppBooleanObserver(MediatorLiveData mediatorLiveData, EditFeatureViewModel editFeatureViewModel, Application application) {
        this.kind = 1;
        this.liveData = mediatorLiveData;
        this.viewModel = editFeatureViewModel;
        this.application = application;
    }
}
