package app.editing;

import app.analytics.CollectEvent;
import app.ui.UndoRedoHistory;
import app.ui.UndoableAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Pops the undo stack, moves the action onto the redo stack and runs it. An empty undo stack makes
 * the pop fail before anything is tracked.
 */
public final class RedoAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public RedoAction(EditFeatureViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        UndoRedoHistory uRH = this.viewModel.undoRedoHistory;
        UndoableAction actn = uRH.undoStack.pop();
        uRH.redoStack.add(actn);
        actn.run();

        CollectEvent.Redo.track();

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
