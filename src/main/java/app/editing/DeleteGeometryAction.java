/*
 * Action that deletes the feature's geometry by recording a new edit state in the view model's
 * undo history, so the deletion can be undone, and then logs a delete-geometry analytics event.
 */
package app.editing;

import app.analytics.CollectEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteGeometryAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public DeleteGeometryAction(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        // The deletion is recorded in the undo history, which applies it.
        editFeatureViewModel.undoHistory.record(new FeatureEditState(editFeatureViewModel));
        // Tracked only after the edit is recorded, so the event follows the deletion.
        CollectEvent.DeleteGeometry.track();
        return Unit.INSTANCE;
    }
}
