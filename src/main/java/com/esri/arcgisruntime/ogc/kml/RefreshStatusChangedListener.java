package com.esri.arcgisruntime.ogc.kml;

/**
 * Listens for the refresh status of a KML node.
 */
public interface RefreshStatusChangedListener {

  void onRefreshStatusChanged(RefreshStatusChangedEvent refreshStatusChangedEvent);
}
