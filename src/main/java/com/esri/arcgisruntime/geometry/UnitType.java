/*
 * Lists the unit kinds and maps the core's unit type onto them; any core value other than the
 * three known kinds becomes UNKNOWN.
 */
package com.esri.arcgisruntime.geometry;

/**
 * The kinds of unit.
 */
public enum UnitType {
  UNKNOWN,
  LINEAR_UNIT,
  ANGULAR_UNIT,
  AREA_UNIT;

  static UnitType fromInternal(com.esri.arcgisruntime.internal.jni.UnitType value) {
    switch (value) {
      case LINEARUNIT: return LINEAR_UNIT;
      case ANGULARUNIT: return ANGULAR_UNIT;
      case AREAUNIT: return AREA_UNIT;
      default: return UNKNOWN;
    }
  }
}
