package com.esri.arcgisruntime.util;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;

/**
 * An event indicating a change to a list of objects.
 * <p>
 * Which elements were added or removed, along with other information describing the change, is
 * provided by the event.
 * 
 * @param <T> The type of list in which the change occurred.
 */
public final class ListChangedEvent<T> extends EventObject {

  /**
   * Represents the set of possible event actions.
   */
  public enum Action {
    /**
     * Added elements.
     */
    ADDED,
    /**
     * Removed elements.
     */
    REMOVED
  };

  /**
   * The serialVersionUID is fixed, so any change to the serialized fields needs a deliberate bump
   * for old streams to be rejected.
   */
  private static final long serialVersionUID = 1L;

  private final ListenableList<T> mSource;
  private final int mIndex;
  private final List<T> mItems;
  private final Action mAction;

  /**
   * Gets the source list that is associated with the event.
   * 
   * @return The source list that is associated with the event.
   */
  @Override
  public ListenableList<T> getSource() {

    return mSource;
  }

  /**
   * Constructs a list event with the specified parameters.
   * 
   * @param source The source list that is associated with the event.
   * @param index The index in the source list of the first element that was added or removed.
   * @param items The elements that were added or removed.
   * @param action The action that caused this event.
   */
  public ListChangedEvent(ListenableList<T> source, int index, List<T> items, Action action) {

    // EventObject requires a non-null source, so a null list fails here before any field is set.
    super(source);

    mSource = source;
    mIndex = index;
    // The list is stored as passed, not copied, so later changes by the caller show through
    // getItems.
    mItems = items;
    mAction = action;
  }

  /**
   * Gets the action that caused this event.
   * 
   * @return The action that caused this event.
   */
  public Action getAction() {

    return mAction;
  }

  /**
   * Gets the index in the source list of the first element that was added or removed.
   * 
   * @return The index in the source list of the first element that was added or removed.
   */
  public int getIndex() {

    return mIndex;
  }

  /**
   * Gets the elements that were added or removed. The returned list is unmodifiable.
   * 
   * @return The elements that were added or removed.
   */
  public List<T> getItems() {

    // The wrapper is rebuilt on each call and blocks writes by listeners, but it is still a view
    // over mItems, not a snapshot.
    return Collections.unmodifiableList(mItems);
  }
}
