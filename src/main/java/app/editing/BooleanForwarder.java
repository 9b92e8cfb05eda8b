/*
 * Observer that recomputes a view model value and pushes it into a MediatorLiveData whenever its
 * source changes; the changed value itself is never read.
 */
package app.editing;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class BooleanForwarder implements Observer {
    // Selects which view model value is recomputed when the source changes.
    public final int kind;
    public final MediatorLiveData liveData;
    public final EditFeatureViewModel viewModel;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Kind 0 sets the parsed latitude/longitude result. Every other kind, not just 1, sets the
        // template result.
        switch (this.kind) {
            case 0:
                this.liveData.setValue(EditFeatureViewModel.computeParseLatLong(this.viewModel));
                return;
            default:
                this.liveData.setValue(EditFeatureViewModel.computeTemplate(this.viewModel));
                return;
        }
    }

    public BooleanForwarder(MediatorLiveData liveData, EditFeatureViewModel viewModel, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }
}
