package com.esri.arcgisruntime.loadable;

/**
 * Listens for changes of the load status of a {@link Loadable}.
 */
public interface LoadStatusChangedListener {

  /**
   * Called when the load status has changed.
   *
   * @param loadStatusChangedEvent the event
   */
  void loadStatusChanged(LoadStatusChangedEvent loadStatusChangedEvent);
}
