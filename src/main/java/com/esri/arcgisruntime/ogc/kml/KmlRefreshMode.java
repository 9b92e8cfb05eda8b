package com.esri.arcgisruntime.ogc.kml;

/**
 * When a KML link is refreshed as time passes.
 */
public enum KmlRefreshMode {
  ON_CHANGE,
  ON_INTERVAL,
  ON_EXPIRE
}
