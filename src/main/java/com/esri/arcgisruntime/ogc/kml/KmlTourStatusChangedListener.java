package com.esri.arcgisruntime.ogc.kml;

/**
 * Listens for the status of a KML tour.
 */
public interface KmlTourStatusChangedListener {

  void kmlTourStatusChanged(KmlTourStatusChangedEvent kmlTourStatusChangedEvent);
}
