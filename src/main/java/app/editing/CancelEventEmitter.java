/*
 * Forwards each Unit signal it receives to the view model's cancel-event stream, rejecting a null
 * argument, and returns Unit so it can serve as a one-argument callback.
 */
package app.editing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CancelEventEmitter extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public CancelEventEmitter(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit2 = (Unit) obj;
        Intrinsics.checkNotNullParameter(unit2, "it");
        CoroutineLauncher.postEvent(this.viewModel.getCancelEvents(), unit2);
        return Unit.INSTANCE;
    }
}
