/*
 * Event callback that turns any Unit emission into a signal on the view model's reset event
 * stream.
 */
package app.editing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public ResetHandler(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        // The incoming value carries no data; only the call itself matters.
        CoroutineLauncher.trigger(this.viewModel.resetEvents);
        return Unit.INSTANCE;
    }
}
