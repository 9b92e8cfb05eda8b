package com.esri.arcgisruntime.ogc.kml;

/**
 * The playback state of a KML tour.
 */
public enum KmlTourStatus {
  NOT_INITIALIZED,
  INITIALIZING,
  INITIALIZED,
  PLAYING,
  PAUSED,
  COMPLETED
}
