/*
 * Posts each non-null message string to EditFeatureViewModel's messageEvents through
 * CoroutineLauncher.postEvent, turning a string callback into an event for the view model's
 * observers, and returns Unit.
 */
package app.editing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StringUpdateHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public StringUpdateHandler(EditFeatureViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object string) {
        String it = (String) string;
        Intrinsics.checkNotNullParameter(it, "it");
        CoroutineLauncher.postEvent(viewModel.messageEvents, it);
        return Unit.INSTANCE;
    }
}
