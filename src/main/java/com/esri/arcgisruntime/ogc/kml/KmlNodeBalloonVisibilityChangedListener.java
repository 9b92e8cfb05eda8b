package com.esri.arcgisruntime.ogc.kml;

/**
 * Listens for the visibility of the balloon of a KML node.
 */
public interface KmlNodeBalloonVisibilityChangedListener {

  void kmlNodeBalloonVisibilityChanged(KmlNodeBalloonVisibilityChangedEvent kmlNodeBalloonVisibilityChangedEvent);
}
