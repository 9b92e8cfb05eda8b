package com.esri.arcgisruntime.ogc.kml;

/**
 * Listens for the current position in a KML tour.
 */
public interface KmlTourCurrentPositionChangedListener {

  void currentPositionChanged(KmlTourCurrentPositionChangedEvent kmlTourCurrentPositionChangedEvent);
}
