package app.editing;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Publishes a new attachment list to the view model's attachment entries; the list must not be
 * null.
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
        ((androidx.lifecycle.MutableLiveData) viewModel.attachmentEntriesView).setValue(list);
        return Unit.INSTANCE;
    }
}
