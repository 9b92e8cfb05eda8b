/*
 * Kotlin function object that ignores its Unit argument, fires the view model's reloadEvent
 * through CoroutineLauncher.trigger and returns Unit.
 */
package app.editing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Posts the reload event each time it is called.
 */
public final class ReloadOnChange extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final EditFeatureViewModel viewModel;

    public ReloadOnChange(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Unit unit) {
        CoroutineLauncher.trigger(this.viewModel.reloadEvent);
        return Unit.INSTANCE;
    }
}
