package com.esri.arcgisruntime.ogc.kml;

/**
 * An enumeration of KML altitude modes.
 */
public enum  KmlAltitudeMode {

  /**
   * The altitude is clamped to the ground.
   */
  CLAMP_TO_GROUND,

  /**
   * The altitude is measured as a height *above* the ground.
   */
  RELATIVE_TO_GROUND,

  /**
   * The altitude is measured as an absolute height.
   */
  ABSOLUTE,

  /**
   * An unknown altitude mode type
   */
  UNKNOWN
}
