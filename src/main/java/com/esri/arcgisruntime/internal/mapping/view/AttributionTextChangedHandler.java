package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;

/**
 * Wraps an AttributionTextChangedListener so that subclasses decide how and on which thread each
 * event is delivered.
 */
public abstract class AttributionTextChangedHandler {

  protected final AttributionTextChangedListener listener;

  /**
   * Constructs a new attribution text change handler with the provided listener
   *
   * @param listener to wrap
   */
  public AttributionTextChangedHandler(AttributionTextChangedListener listener) {
    // The listener is stored as given, with no null check. getListener returns this same instance.
    this.listener = listener;
  }

  /**
   * Notifies the wrapped listener of an attribution text change event
   *
   * @param event the event that occurred
   */
  abstract public void onAttributionTextChanged(AttributionTextChangedEvent event);

  /**
   * Gets the listener wrapped by this attribution text change handler
   *
   * @return the wrapped listener
   */
  public AttributionTextChangedListener getListener() {
    return listener;
  }

}
