package app.editing;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Recomputes a feature editor state when the GPS (location shown, or streaming) changes. Kind 0
 * recomputes the status colour; other kinds publish whether a submit is pending, as the other
 * source of the same target (LiveDataStateMirrorObserver) does.
 */
public final class GpsStateObserver implements Observer {
    public final int kind;
    public final MediatorLiveData target;
    public final EditFeatureViewModel viewModel;

    public GpsStateObserver(MediatorLiveData liveData, EditFeatureViewModel viewModel, int switchKey) {
        kind = switchKey;
        target = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 0) {
            target.setValue(viewModel.getStatusColorRes());
        } else {
            target.setValue(viewModel.isSubmitPending);
        }
    }
}
