package com.esri.arcgisruntime.internal.jni;

/**
 * What a native geo view is created for. The native codes of its constants are not known in
 * this tree, so it has none yet: fromValue throws for every code until they are added.
 */
public enum CoreGeoViewUsage {
  ;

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
