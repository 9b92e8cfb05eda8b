package com.esri.arcgisruntime.ogc.kml;

/**
 * When a KML link is refreshed as the view changes.
 */
public enum KmlViewRefreshMode {
  NEVER,
  ON_REQUEST,
  ON_STOP,
  ON_REGION
}
