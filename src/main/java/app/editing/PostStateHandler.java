/*
 * Callback taking Unit that fires the view model's discard dialog event through
 * CoroutineLauncher.trigger; the argument itself carries no data and is only checked for null.
 */
package app.editing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostStateHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public PostStateHandler(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        CoroutineLauncher.trigger(viewModel.getDiscardDialog());
        return Unit.INSTANCE;
    }
}
