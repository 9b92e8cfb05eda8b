package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Represents the event data generated when the attribution text of a {@link GeoView} changes.
 */
public final class AttributionTextChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  /**
   * A typed copy of the source, so getSource can return GeoView without a cast; it holds the same
   * reference passed to the superclass.
   */
  private final GeoView mGeoView;

  /**
   * {@inheritDoc}
   */
  @Override
  public GeoView getSource() {
    return mGeoView;
  }

  /**
   * Constructs a new instance.
   *
   * @param geoView the source geoview
   */
  public AttributionTextChangedEvent(GeoView geoView) {

    super(geoView);
    mGeoView = geoView;
  }

  /**
   * Gets the attribution text associated with the geoview.
   *
   * @return the attribution text
   * @see GeoView#getAttributionText()
   */
  public String getAttributionText() {

    // Read from the view on each call rather than stored in the event, so a handler that runs late
    // sees the view's current text.
    return mGeoView.getAttributionText();
  }
}
