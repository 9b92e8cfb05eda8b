/*
 * Handles a dialog button press by forwarding a cancel to the browse segue's callbacks. The button
 * is checked only for null, so every button cancels. Nothing happens when no callbacks are
 * registered.
 */
package app.browse;

import app.picker.DialogButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissMapAction extends Lambda implements Function1 {
    public final BrowseListViewModel viewModel;

    public DismissMapAction(BrowseListViewModel browseListViewModel) {
        super(1);
        this.viewModel = browseListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DialogButton) obj, "it");
        BrowseViewModel.BrowseCallbacks browseCallbacks = this.viewModel.browseSegue.callbacks;
        if (browseCallbacks != null) {
            browseCallbacks.onCancel();
        }
        return Unit.INSTANCE;
    }
}
