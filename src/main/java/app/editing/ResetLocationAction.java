package app.editing;

import core.Unit2;
import functions.Function0;
import jvm.Lambda;

public final class ResetLocationAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public ResetLocationAction(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        // Resetting the location is done by sending a close event rather than changing the
        // geometry directly.
        CoroutineExtensionsKt.sendEvent(this.viewModel.closeEvents);
        return Unit2.INSTANCE;
    }
}
