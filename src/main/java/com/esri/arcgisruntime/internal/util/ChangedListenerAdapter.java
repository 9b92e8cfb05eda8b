package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;

/**
 *
 * Abstract adapter to expose onListChanged methods to consumers
 * @param <E> Type of the list element
 */
public abstract class ChangedListenerAdapter<E> {

  /**
   * Wrapped listener, kept so it can be matched by identity on removal.
   */
  protected ListChangedListener<E> listener;

  public ChangedListenerAdapter(ListChangedListener<E> listener){
    this.listener = listener;
  }

  public ListChangedListener<E> getListener(){
    return listener;
  }

  /**
   * Called for every list change event once the adapter is registered.
   */
  public abstract void onListChanged(ListChangedEvent<E> event);
}
