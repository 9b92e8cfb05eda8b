package app.editing;

import app.analytics.CollectEvent;
import app.ui.UndoHistory;
import app.ui.Undoable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Pops the redo stack, moves the action back onto the undo stack and redoes it. An empty redo stack
 * makes the pop fail before anything is tracked.
 */
public final class RedoAction extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public RedoAction(EditFeatureViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        UndoHistory uRH = this.viewModel.undoHistory;
        Undoable actn = uRH.redoStack.pop();
        uRH.undoStack.add(actn);
        actn.redo();

        CollectEvent.Redo.track();

        return Unit.INSTANCE;
    }
}
