/*
 * Handles the answer to the averaging dialog. A positive answer stops averaging through a
 * coroutine; any other answer clears the averaging flag directly.
 */
package app.editing;

import app.picker.DialogButton;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

public final class PositiveDialogHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public PositiveDialogHandler(EditFeatureViewModel editFeatureViewModel) {
        super(1);
        this.viewModel = editFeatureViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogButton type = (DialogButton) obj;
        Intrinsics.checkNotNullParameter(type, "type");
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        if (type == DialogButton.Positive) {
            // Launched in viewModelScope, so the stop work is cancelled if the view model is
            // cleared before it finishes.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(editFeatureViewModel), null, null, new StopAveragingCoroutine(editFeatureViewModel, null), 3);
        } else {
            // The flag is set at once, so observers see averaging end without waiting for any
            // coroutine.
            editFeatureViewModel.isAveraging.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
