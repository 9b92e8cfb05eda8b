package com.esri.arcgisruntime.internal.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The undo and redo stacks of the sketch editor. Executing an action runs it and makes it the next
 * one to undo; any action that was undone before can then no longer be redone.
 */
public final class CommandManager {

  /**
   * An undoable edit: redo applies it (also the first time), undo reverts it.
   */
  public interface Action {
    void redo();

    void undo();
  }

  /**
   * Told whenever the undo or redo stack changes.
   */
  public interface CommandListener {
    void onCommandHistoryChanged();
  }

  private final Deque<Action> mUndoStack = new ArrayDeque<>();
  private final Deque<Action> mRedoStack = new ArrayDeque<>();
  private final List<CommandListener> mListeners = new CopyOnWriteArrayList<>();

  public void execute(Action action) {
    action.redo();
    mUndoStack.push(action);
    mRedoStack.clear();
    fireChanged();
  }

  public boolean canUndo() {
    return !mUndoStack.isEmpty();
  }

  public boolean canRedo() {
    return !mRedoStack.isEmpty();
  }

  public void undo() {
    if (!mUndoStack.isEmpty()) {
      Action action = mUndoStack.pop();
      action.undo();
      mRedoStack.push(action);
      fireChanged();
    }
  }

  public void redo() {
    if (!mRedoStack.isEmpty()) {
      Action action = mRedoStack.pop();
      action.redo();
      mUndoStack.push(action);
      fireChanged();
    }
  }

  public void clearCommandHistory() {
    mUndoStack.clear();
    mRedoStack.clear();
    fireChanged();
  }

  public void addListener(CommandListener listener) {
    mListeners.add(listener);
  }

  private void fireChanged() {
    for (CommandListener listener : mListeners) {
      listener.onCommandHistoryChanged();
    }
  }
}
