package app.quavefen;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Recomputes a value of the view model into the target whenever a source emits; kind picks the value.
 */
public final class ValueForwarder implements Observer<Object> {

    public final int kind;

    public final MediatorLiveData target;

    public final QuaveFenSheetViewModel viewModel;

    public ValueForwarder(MediatorLiveData target, QuaveFenSheetViewModel viewModel, int kind) {
        this.kind = kind;
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 forwards the status text; every other kind, not just 1, falls through to the
        // satellites-in-view text.
        switch (this.kind) {
            case 0:
                // Whatever the source emitted is ignored; the value is always recomputed from the
                // view model.
                this.target.setValue(QuaveFenSheetViewModel.statusText(this.viewModel));
                return;
            default:
                this.target.setValue(QuaveFenSheetViewModel.satellitesInViewText(this.viewModel));
                return;
        }
    }
}
