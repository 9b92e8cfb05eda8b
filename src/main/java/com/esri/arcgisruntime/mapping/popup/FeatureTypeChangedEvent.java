package com.esri.arcgisruntime.mapping.popup;

import java.util.EventObject;

/**
 * An event indicating that the types of feature in a PopupManager are changed.
 */
public final class FeatureTypeChangedEvent extends EventObject {

  /**
   * Constructor for popup feature type changed event.
   *
   * @param source a PopupManager
   */
  public FeatureTypeChangedEvent(PopupManager source) {
    super(source);
  }

  @Override
  public PopupManager getSource() {
    // The cast cannot fail because the only constructor takes a PopupManager.
    return (PopupManager) source;
  }

}
