package app.quavefen;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Recomputes a value of the view model into the target whenever a source emits; kind picks the value.
 */
public final class StatusForwarder implements Observer<Object> {

    public final int kind;

    public final MediatorLiveData target;

    public final QuaveFenSheetViewModel viewModel;

    public StatusForwarder(MediatorLiveData target, QuaveFenSheetViewModel viewModel, int kind) {
        this.kind = kind;
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 forwards the accuracy type string; any other kind falls back to the
        // satellites-in-view text.
        switch (this.kind) {
            case 0:
                // The emitted value is ignored and the value is recomputed from the view model
                // each time.
                this.target.setValue(QuaveFenSheetViewModel.accuracyTypeString(this.viewModel));
                return;
            default:
                this.target.setValue(QuaveFenSheetViewModel.satellitesInViewText(this.viewModel));
                return;
        }
    }
}
