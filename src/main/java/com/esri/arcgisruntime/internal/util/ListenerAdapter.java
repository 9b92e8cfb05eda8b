package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;

/**
 * Passes each list change event straight to the wrapped listener.
 */
public final class ListenerAdapter<E> extends ChangedListenerAdapter<E> {

  public ListenerAdapter(ListChangedListener<E> listener) {
    super(listener);
  }

  @Override
  public void onListChanged(ListChangedEvent<E> event) {
    listener.listChanged(event);
  }
}
