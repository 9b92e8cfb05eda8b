package com.esri.arcgisruntime.ogc.kml;

/**
 * Listens for the refresh status of the nodes of a KML dataset.
 */
public interface KmlNodeRefreshStatusChangedListener {

  void onKmlNodeRefreshStatusChanged(KmlNodeRefreshStatusChangedEvent kmlNodeRefreshStatusChangedEvent);
}
