/*
 * Zero-argument action that records a vertex-removal command for the view model in its undo
 * history, then sends the delete-selected-point analytics event and returns Unit.
 */
package app.editing;

import app.analytics.CollectEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DeleteSelectedPointAction extends Lambda<Unit> implements Function0<Unit> {

    public final EditFeatureViewModel viewModel;

    public DeleteSelectedPointAction(EditFeatureViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        this.viewModel.undoHistory.record(new VertexRemoveCommand(this.viewModel));
        CollectEvent.DeleteSelectedPoint.track();
        return Unit.INSTANCE;
    }
}
