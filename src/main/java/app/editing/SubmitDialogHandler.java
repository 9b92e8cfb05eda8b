/*
 * Handles the answer to a submit confirmation. A positive answer submits without validation; any
 * other answer may show a message and then reload.
 */
package app.editing;

import app.picker.DialogButton;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SubmitDialogHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;
    public final String message;

    public SubmitDialogHandler(EditFeatureViewModel editFeatureViewModel, String str) {
        super(1);
        this.viewModel = editFeatureViewModel;
        this.message = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogButton type = (DialogButton) obj;
        Intrinsics.checkNotNullParameter(type, "type");
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        if (type == DialogButton.Positive) {
            editFeatureViewModel.submitWithoutValidating();
        } else {
            // With a null message, a non-positive answer does nothing; otherwise the message is
            // posted before reload runs.
            String str = this.message;
            if (str != null) {
                CoroutineLauncher.postEvent(editFeatureViewModel.messageEvents, str);
                editFeatureViewModel.reload();
            }
        }
        return Unit.INSTANCE;
    }
}
