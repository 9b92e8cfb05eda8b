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
        // The collect menu's settings item: on the close event the screen opens the collection
        // settings.
        CoroutineLauncher.trigger(this.viewModel.closeEvents);
        return Unit.INSTANCE;
    }
}
