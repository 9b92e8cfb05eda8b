package app.editing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Consumes the reload event whenever it fires, so it is handled once.
 */
public final class ReloadOnChange extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final EditFeatureViewModel viewModel;

    public ReloadOnChange(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Unit unit) {
        CoroutineLauncher.consumeEvent(this.viewModel.reloadEvent);
        return Unit.INSTANCE;
    }
}
