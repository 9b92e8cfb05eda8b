package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;

/**
 * Handles firing of a LoadStatusChangedEvent to a listener.
 * 
 */
public abstract class LoadStatusChangedHandler {
  
  protected final LoadStatusChangedListener listener;
  
  /**
   * The listener is kept so that removal can find this handler by identity through getListener.
   */
  public LoadStatusChangedHandler(LoadStatusChangedListener listener) {
    this.listener = listener;
  }
  
  public LoadStatusChangedListener getListener() {
    return listener;
  }

  /**
   * Fire the provided event to the listener.
   * 
   * @param event the event to fire
   */
  public abstract void onStatusChanged(LoadStatusChangedEvent event);

}
