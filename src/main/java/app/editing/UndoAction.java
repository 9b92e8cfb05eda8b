/*
 * Zero-argument action bound to an edit view model. It performs one undo step on that model's
 * undoHistory and then records an Undo analytics event.
 */
package app.editing;

import app.analytics.CollectEvent;
import app.ui.UndoHistory;
import app.ui.Undoable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Undoes the last edit and moves it to the redo stack.
public final class UndoAction extends Lambda implements Function0 {
    public final EditFeatureViewModel $viewModel;

    public UndoAction(EditFeatureViewModel editFeatureViewmodel) {
        super(0);
        this.$viewModel = editFeatureViewmodel;
    }

    @Override
    public final Object invoke() {
        UndoHistory undoHistory = this.$viewModel.undoHistory;
        // The action is put on the redo stack before undo runs, so it is already there even if
        // undo throws. The event is tracked only after undo returns.
        Undoable action = undoHistory.undoStack.pop();
        undoHistory.redoStack.add(action);
        action.undo();
        CollectEvent.Undo.track();
        return Unit.INSTANCE;
    }
}
