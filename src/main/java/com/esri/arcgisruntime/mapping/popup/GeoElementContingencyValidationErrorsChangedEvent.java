package com.esri.arcgisruntime.mapping.popup;

import java.util.EventObject;

/**
 * Tells that the contingency validation errors of the edited element of a popup manager have changed; the source is the popup manager.
 */
public final class GeoElementContingencyValidationErrorsChangedEvent extends EventObject {

  public GeoElementContingencyValidationErrorsChangedEvent(PopupManager source) {
    super(source);
  }

  @Override
  public PopupManager getSource() {
    return (PopupManager) super.getSource();
  }
}
