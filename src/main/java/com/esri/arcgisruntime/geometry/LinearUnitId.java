package com.esri.arcgisruntime.geometry;

/**
 * Identifiers of the supported linear units.
 */
public enum LinearUnitId {
  OTHER,
  MILLIMETERS,
  CENTIMETERS,
  METERS,
  FEET,
  NAUTICAL_MILES,
  KILOMETERS,
  MILES,
  YARDS,
  INCHES
}
