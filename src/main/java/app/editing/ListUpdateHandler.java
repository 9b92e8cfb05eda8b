/*
 * Forwards each non-null list it receives, unchanged, to the view model's quickLookEvents stream
 * through CoroutineLauncher.postEvent, and returns Unit so it fits any one-argument callback slot.
 */
package app.editing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.List;
import kotlin.Unit;

public final class ListUpdateHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public ListUpdateHandler(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        CoroutineLauncher.postEvent(this.viewModel.quickLookEvents, list);
        return Unit.INSTANCE;
    }
}
