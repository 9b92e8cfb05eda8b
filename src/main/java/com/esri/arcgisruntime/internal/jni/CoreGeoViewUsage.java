package com.esri.arcgisruntime.internal.jni;

/**
 * What a native geo view is created for. The native codes are not known in this tree: USERDEFINED,
 * the one constant the views use, has an assumed code (0), to check against the native core.
 */
public enum CoreGeoViewUsage {
  USERDEFINED(0);

  private final int mValue;

  CoreGeoViewUsage(int value) {
    mValue = value;
  }

  public static CoreGeoViewUsage fromValue(int value) {
    for (CoreGeoViewUsage candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoViewUsage.values()");
  }

  public int getValue() {
    return mValue;
  }
}
