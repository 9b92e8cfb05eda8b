package app.ui;

/**
 * Represents an action that is undoable (can be reverted) and redoable (can be reapplied, if
 * an action was undone).
 */
public interface Undoable {
  /** Revert a previously applied action */
  void undo();

  /** Reset the state to a previously reverted action */
  void redo();

  /** Execute the action. */
  void apply();
}
