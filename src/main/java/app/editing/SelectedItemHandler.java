/*
 * Forwards a chosen popup menu definition to EditFeatureViewModel by posting it on
 * navigationEvents through CoroutineLauncher.postEvent, so observers of that stream act on the
 * selection. A null item fails the parameter check before anything is posted.
 */
package app.editing;

import app.ui.PopupMenuDefinition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SelectedItemHandler extends Lambda implements Function1 {
    public final EditFeatureViewModel viewModel;

    public SelectedItemHandler(EditFeatureViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        PopupMenuDefinition it = (PopupMenuDefinition) value;
        Intrinsics.checkNotNullParameter(it, "it");
        CoroutineLauncher.postEvent(viewModel.navigationEvents, it);
        return Unit.INSTANCE;
    }
}
