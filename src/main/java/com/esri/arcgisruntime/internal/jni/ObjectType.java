package com.esri.arcgisruntime.internal.jni;

/**
 * Type tags of native location data sources. The integer codes are passed to and from native code.
 */
public enum ObjectType {
  LOCATIONDATASOURCE(0),
  INDOORSLOCATIONDATASOURCE(1),
  NMEALOCATIONDATASOURCE(2),
  ROUTETRACKERLOCATIONDATASOURCE(3),
  SIMULATEDLOCATIONDATASOURCE(4);

  private final int mValue;

  ObjectType(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static ObjectType fromValue(int value) {
    for (ObjectType candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in ObjectType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
