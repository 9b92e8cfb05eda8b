package com.esri.arcgisruntime.mapping.popup;

import java.util.EventObject;

/**
 * Tells that the contingency validation warnings of the edited element of a popup manager have changed; the source is the popup manager.
 */
public final class GeoElementContingencyValidationWarningsChangedEvent extends EventObject {

  public GeoElementContingencyValidationWarningsChangedEvent(PopupManager source) {
    super(source);
  }

  @Override
  public PopupManager getSource() {
    return (PopupManager) super.getSource();
  }
}
