package app.editing;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Posts the attachment row's actions (take a photo, record, choose a file, ...) as the view model's
 * action event, which the screen lists in a popup; the list must not be null.
 */
public final class ListUpdateLambda extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public ListUpdateLambda(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        CoroutineLauncher.postEvent(viewModel.getActionItemEvents(), list);
        return Unit.INSTANCE;
    }
}
