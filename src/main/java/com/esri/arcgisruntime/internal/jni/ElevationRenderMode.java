package com.esri.arcgisruntime.internal.jni;

/**
 * The preset color ramps for elevation. The native codes are not known in this tree: these follow
 * the public ColorRamp.PresetType order (assumed), to check against the native core.
 */
public enum ElevationRenderMode {
  NONE(0),
  ELEVATION(1),
  DEMSCREEN(2),
  DEMLIGHT(3);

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
