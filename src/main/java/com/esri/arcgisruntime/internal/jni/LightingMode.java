/*
 * Maps three lighting modes to the integer codes 0 to 2 and back, and fromValue scans values()
 * linearly to find the match.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LightingMode {
  NOLIGHT(0), LIGHT(1), LIGHTANDSHADOWS(2);

  private final int mValue;

  LightingMode(int value) {
    mValue = value;
  }

  public static LightingMode fromValue(int value) {
    for (LightingMode type : values()) {
      if (value == type.mValue) {
        return type;
      }
    }
    // Any code outside 0, 1 and 2, such as 3 or -1, reaches this throw instead of returning null.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreLightingMode.values()");
  }

  public int getValue() {
    return mValue;
  }
}
