package com.esri.arcgisruntime.mapping.popup;

import java.util.EventObject;

/**
 * An event indicating that a GeoElement is being changed to a new validity in a PopupManager.
 */
public final class GeoElementValidityChangedEvent extends EventObject {

  /**
   * Constructor for GeoElement validity changed event.
   *
   * @param source a PopupManager
   */
  public GeoElementValidityChangedEvent(PopupManager source) {
    super(source);
  }

  @Override
  public PopupManager getSource() {
    // The cast cannot fail because the only constructor takes a PopupManager.
    return (PopupManager) source;
  }

}
