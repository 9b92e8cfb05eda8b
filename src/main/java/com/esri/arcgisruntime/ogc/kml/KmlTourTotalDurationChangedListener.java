package com.esri.arcgisruntime.ogc.kml;

/**
 * Listens for the total duration of a KML tour.
 */
public interface KmlTourTotalDurationChangedListener {

  void totalDurationChanged(KmlTourTotalDurationChangedEvent kmlTourTotalDurationChangedEvent);
}
