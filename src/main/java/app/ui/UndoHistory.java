package app.ui;

import java.util.Stack;

/**
 * A history of {@link Undoable} actions, remembering all actions' changes up to the
 * given {@link #capacity}.
 *
 * By default, applying events to this class will call {@link Undoable#apply()},
 * so be wary of that if changing functions from {@link Undoable#apply()} to other event based
 * function calls.
 */
public final class UndoHistory {

  public final Stack<Undoable> undoStack;
  public final Stack<Undoable> redoStack;

  public final int capacity;

  /**
   * Create a history of {@link Undoable} events with the specified capacity.
   * @param capacity the maximum number of changes to remember at one time.
   */
  public UndoHistory(int capacity) {
    this.capacity = capacity;
    this.undoStack = new Stack<>();
    this.redoStack = new Stack<>();
  }

  /** Register an {@link Undoable} to this history. */
  public final void record(Undoable item) {
    undoStack.push(item);
    // A new action invalidates everything undone before it, so the redo stack is emptied.
    redoStack.clear();
    // apply runs after the push and the redo clear, so if it throws the item stays recorded.
    item.apply();
    // Trimmed after each push, so size never exceeds capacity: with capacity 3 a fourth record
    // drops index 0.
    if (undoStack.size() == capacity + 1) {
      undoStack.remove(0); // Forget least recent
    }
  }
}
