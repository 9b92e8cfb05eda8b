package com.esri.fieldmaps;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.editing.CoroutineLauncher;
import app.markup2.MarkupLayer;
import app.picker.DialogButton;
import kotlin.Unit;

/**
 * Handles the answer to a confirmation dialog. On the positive button it clears the markup layer
 * by applying ClearAction, then fires the view model's close-sheet request event. Any other button
 * changes nothing.
 */
public final class PositiveConfirmAction extends Lambda<Unit> implements Function1<DialogButton, Unit> {

    public final MarkupLayer callback;
    public final MainViewModel viewModel;

    public PositiveConfirmAction(MarkupLayer markupLayer, MainViewModel viewModel) {
        super(1);
        this.callback = markupLayer;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(DialogButton dialogButton) {
        DialogButton it = dialogButton;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it == DialogButton.Positive) {
            // The layer is cleared before the close request is fired, so it is already empty by
            // the time the sheet is asked to close.
            this.callback.applyAction(MarkupLayer.MarkupAction.ClearAction.INSTANCE);
            CoroutineLauncher.trigger(this.viewModel.getCloseSheetRequestEvent());
        }
        return Unit.INSTANCE;
    }
}
