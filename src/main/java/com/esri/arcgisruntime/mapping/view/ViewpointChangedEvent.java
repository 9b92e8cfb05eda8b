package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Fired when the viewpoint of a {@link GeoView} has changed.
 */
public final class ViewpointChangedEvent extends EventObject {

  /**
   * EventObject is Serializable, so a fixed serialVersionUID is declared.
   */
  private static final long serialVersionUID = 1L;

  private final GeoView mGeoView;

  /**
   * Creates a new viewpoint changed event for the given {@link GeoView}.
   * 
   * @param geoView The relevant {@link GeoView} for this event
   */
  public ViewpointChangedEvent(GeoView geoView) {

    super(geoView);
    // Stored in its own typed field so getSource() can return a GeoView.
    mGeoView = geoView;
  }

  /**
   * Gets the object on which the ViewpointChangedEvent initially occurred.
   *
   * @return the GeoView instance on which the ViewpointChangedEvent initially occurred
   */
  @Override
  public GeoView getSource() {

    return mGeoView;
  }
}
