package app.editing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
        CoroutineLauncher.trigger(this.viewModel.closeEvents);
        return Unit.INSTANCE;
    }
}
