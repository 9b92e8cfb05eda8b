/*
 * Reacts to a yes/no prompt's button. Only the positive button reaches the browse segue's
 * callbacks and calls onDone; any other button does nothing. It is the handler passed to the
 * cellular sync prompt.
 */
package app.browse;

import app.picker.DialogButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PositiveButtonHandler extends Lambda implements Function1 {
    public final BrowseListViewModel viewModel;

    public PositiveButtonHandler(BrowseListViewModel mapAreasViewModel) {
        super(1);
        this.viewModel = mapAreasViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogButton type = (DialogButton) obj;
        Intrinsics.checkNotNullParameter(type, "type");
        if (type == DialogButton.Positive) {
            // Callbacks are optional; with none registered, the positive press is dropped.
            BrowseViewModel.BrowseCallbacks browseCallbacks = this.viewModel.browseSegue.callbacks;
            if (browseCallbacks != null) {
                browseCallbacks.onDone();
            }
        }
        return Unit.INSTANCE;
    }
}
