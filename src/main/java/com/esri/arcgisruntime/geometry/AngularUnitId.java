package com.esri.arcgisruntime.geometry;

/**
 * Identifiers of the supported angular units.
 */
public enum AngularUnitId {
  OTHER,
  RADIANS,
  DEGREES,
  MINUTES,
  SECONDS,
  GRADS
}
