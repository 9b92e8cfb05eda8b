/*
 * Callback that takes Unit and turns each call into a reset event by passing the view model's
 * resetEvents to CoroutineLauncher.trigger, then returns Unit.
 */
package app.editing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetEventHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public ResetEventHandler(EditFeatureViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object unit) {
        // The Unit argument is only checked for null and carries no data.
        Intrinsics.checkNotNullParameter((Unit) unit, "it");
        CoroutineLauncher.trigger(viewModel.resetEvents);
        return Unit.INSTANCE;
    }
}
