/*
 * Reacts to the yes/no prompt posted when an update may not run on cellular. The positive button
 * resets the browse callbacks held by the view model's browseSegue; other buttons do nothing.
 */
package app.browse;

import app.picker.DialogButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CellularDownloadDialogCallback extends Lambda implements Function1 {
    public final BrowseListViewModel $viewModel;

    public CellularDownloadDialogCallback(MapAreasViewModel mapAreasViewModel) {
        super(1);
        this.$viewModel = mapAreasViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogButton dialogButton = (DialogButton) obj;
        Intrinsics.checkNotNullParameter(dialogButton, "type");
        if (dialogButton == DialogButton.Positive) {
            BrowseViewModel.BrowseCallbacks browseCallbacks = this.$viewModel.browseSegue.callbacks;
            // callbacks may be unset, in which case the positive answer has no effect.
            if (browseCallbacks != null) {
                browseCallbacks.reset();
            }
        }
        return Unit.INSTANCE;
    }
}
