package com.esri.arcgisruntime.geometry;

/**
 * Identifiers of the supported area units.
 */
public enum AreaUnitId {
  OTHER,
  HECTARES,
  ACRES,
  SQUARE_METERS,
  SQUARE_FEET,
  SQUARE_KILOMETERS,
  SQUARE_MILES,
  SQUARE_YARDS,
  SQUARE_DECIMETERS,
  SQUARE_CENTIMETERS,
  SQUARE_MILLIMETERS
}
