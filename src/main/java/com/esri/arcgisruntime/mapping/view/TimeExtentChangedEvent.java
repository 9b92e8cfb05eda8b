package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Tells that the time extent of a view has changed; the source is the view.
 */
public final class TimeExtentChangedEvent extends EventObject {

  public TimeExtentChangedEvent(GeoView source) {
    super(source);
  }

  @Override
  public GeoView getSource() {
    return (GeoView) super.getSource();
  }
}
