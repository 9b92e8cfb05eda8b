package com.esri.arcgisruntime.util;

import java.util.EventListener;

/**
 * Listens for items added to or removed from a {@link ListenableList}.
 *
 * @param <E> the type of the list's items
 */
public interface ListChangedListener<E> extends EventListener {

  /**
   * Called when the list has changed.
   *
   * @param listChangedEvent the event
   */
  void listChanged(ListChangedEvent<E> listChangedEvent);
}
