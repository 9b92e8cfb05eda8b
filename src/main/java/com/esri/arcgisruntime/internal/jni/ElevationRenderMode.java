package com.esri.arcgisruntime.internal.jni;

/**
 * The preset color ramps for elevation, with the native codes of the preset type enum e8_2 (NONE is
 * -1).
 */
public enum ElevationRenderMode {
  NONE(-1),
  ELEVATION(0),
  DEMSCREEN(1),
  DEMLIGHT(2);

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
