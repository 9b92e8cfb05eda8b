package com.esri.arcgisruntime.ogc.kml;

/**
 * How the color of a KML style is chosen.
 */
public enum KmlColorMode {
  NORMAL,
  RANDOM
}
