package com.esri.arcgisruntime.internal.jni;

/**
 * The preset color ramps for elevation. The native codes of its constants are not known in
 * this tree, so it has none yet: fromValue throws for every code until they are added.
 */
public enum ElevationRenderMode {
  ;

  private final int mValue;

  ElevationRenderMode(int value) {
    mValue = value;
  }

  public static ElevationRenderMode fromValue(int value) {
    for (ElevationRenderMode candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in ElevationRenderMode.values()");
  }

  public int getValue() {
    return mValue;
  }
}
