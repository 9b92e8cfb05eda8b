/*
 * Handles the button chosen in a confirmation dialog for EditFeatureViewModel. Positive launches
 * SubmitWhileCollectingCoroutine in the view model's scope, so the coroutine is cancelled along
 * with the view model.
 */
package app.editing;

import app.picker.DialogButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

public final class ConfirmDialogResultHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public ConfirmDialogResultHandler(EditFeatureViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object result) {
        DialogButton type = (DialogButton) result;
        Intrinsics.checkNotNullParameter(type, "type");
        if (type == DialogButton.Positive) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SubmitWhileCollectingCoroutine(viewModel, null), 3);
        } else {
            // Only the non-positive path clears isBusy here. On Positive, isBusy keeps its current
            // value while the launched coroutine runs.
            viewModel.isBusy.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
