/*
 * Converts integer codes 1 to 3 into depth unit constants and back: fromValue finds the constant
 * for a code, and getValue returns the code a constant was built with.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreENCDisplayDepthUnits enumeration.
 */
public enum DisplayDepthUnits {

  /**
   * Meters.
   */
  METERS(1),

  /**
   * Feet.
   */
  FEET(2),

  /**
   * Fathoms.
   */
  FATHOMS(3);

  public static DisplayDepthUnits fromValue(int pValue) {
    DisplayDepthUnits retType = null;
    for (DisplayDepthUnits type : DisplayDepthUnits.values()) {
      // The scan checks the constants in declaration order, so a code of 2 passes METERS and stops
      // at FEET.
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // Codes outside 1 to 3, including 0, reach this throw, so callers never get null back.
    if (retType == null) {
      throw new UnsupportedOperationException("Value " + pValue + " not found in CoreENCDisplayDepthUnits.values()");
    }
    return retType;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  DisplayDepthUnits(int pValue) {
    mValue = pValue;
  }
}
