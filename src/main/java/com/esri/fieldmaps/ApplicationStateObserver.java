/*
 * Keeps a MediatorLiveData in step with GPS status: on each change from an observed source, the
 * status text is rebuilt from the captured application and view model and pushed as the mediator's
 * new value. The source's own value is ignored.
 */
package com.esri.fieldmaps;

import android.app.Application;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

// Recomputes the observed value from the application and view model on every change.
public final class ApplicationStateObserver implements Observer {
    public final int caseIndex;
    public final MediatorLiveData liveData;
    public final MainViewModel viewModel;
    public final Application application;

    /**
     * Fields are set once here and never reassigned; caseIndex picks the branch in onChanged.
     */
    public ApplicationStateObserver(MediatorLiveData capture, MainViewModel captureViewModel, Application captureApplication, int index) {
        this.caseIndex = index;
        this.liveData = capture;
        this.viewModel = captureViewModel;
        this.application = captureApplication;
    }

    @Override
    public final void onChanged(final Object value) {
        // Every caseIndex reaches the same getGpsStatusText call, so the index has no effect on
        // output.
        switch (caseIndex) {
            case 0:
                // setValue on LiveData has to run on the main thread.
                liveData.setValue(MainViewModel.getGpsStatusText(application, viewModel));
                break;
            default:
                liveData.setValue(MainViewModel.getGpsStatusText(application, viewModel));
                break;
        }
    }
}
