package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/**
 * Event fired when a KmlNode icon is updated.
 */
public final class IconUpdatedEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  /**
   * Typed copy of the source, so getSource can return KmlNode without casting EventObject's Object
   * source.
   */
  private final KmlNode mKmlNode;

  public IconUpdatedEvent(KmlNode kmlNode) {
    super(kmlNode);
    mKmlNode = kmlNode;
  }

  /**
   * Gets the KmlNode that changed.
   */
  @Override
  public KmlNode getSource() {
    return mKmlNode;
  }
}
