package com.esri.arcgisruntime.ogc.kml;

/**
 * How a KML image coordinate is measured.
 */
public enum KmlUnitsType {
  FRACTION,
  PIXELS,
  INSET_PIXELS
}
