package com.esri.arcgisruntime.mapping.popup;

import java.util.EventObject;

/**
 * Tells that the warnings of the edited element of a popup manager have changed; the source is the popup manager.
 */
public final class GeoElementWarningsChangedEvent extends EventObject {

  public GeoElementWarningsChangedEvent(PopupManager source) {
    super(source);
  }

  @Override
  public PopupManager getSource() {
    return (PopupManager) super.getSource();
  }
}
