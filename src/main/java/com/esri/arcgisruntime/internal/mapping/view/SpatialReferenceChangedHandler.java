package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;

/**
 * Wraps a SpatialReferenceChangedListener so that subclasses decide how and on which thread each
 * event is delivered.
 */
public abstract class SpatialReferenceChangedHandler {

  protected final SpatialReferenceChangedListener listener;

  /**
   * Constructs a new spatial reference change handler with the provided listener.
   *
   * @param listener to wrap
   */
  public SpatialReferenceChangedHandler(SpatialReferenceChangedListener listener) {
    // The listener is stored as given, with no null check. getListener returns this same instance.
    this.listener = listener;
  }

  /**
   * Notifies the wrapped listener of a spatial reference change event.
   *
   * @param event the event that occurred
   */
  abstract public void onSpatialReferenceChanged(SpatialReferenceChangedEvent event);

  /**
   * Gets the listener wrapped by this spatial reference change handler.
   *
   * @return the wrapped listener
   */
  public SpatialReferenceChangedListener getListener() {
    return listener;
  }

}
