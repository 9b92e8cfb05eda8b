package com.esri.arcgisruntime.ogc.kml;

import java.util.EventObject;

/** Represents that the refresh status of a {@link KmlNode} has changed. */
public final class RefreshStatusChangedEvent extends EventObject {

  private static final long serialVersionUID = 1L;

  private final KmlNode mKmlNode;

  /** {@inheritDoc} **/
  @Override public KmlNode getSource() { 
    // Returns the stored KmlNode so callers get the typed source without casting the EventObject
    // source.
    return mKmlNode; 
  }

  public RefreshStatusChangedEvent(KmlNode kmlNode) {
    super(kmlNode);
    // Kept separately because EventObject's source field is transient and typed as Object.
    mKmlNode = kmlNode;
  }
}
