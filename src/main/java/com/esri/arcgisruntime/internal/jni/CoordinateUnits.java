package com.esri.arcgisruntime.internal.jni;

/**
 * The units of a KML image coordinate. The integer codes are passed to and from native code.
 */
public enum CoordinateUnits {
  FRACTION(0),
  PIXELS(1),
  INSETPIXELS(2);

  private final int mValue;

  CoordinateUnits(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static CoordinateUnits fromValue(int value) {
    for (CoordinateUnits candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoordinateUnits.values()");
  }

  public int getValue() {
    return mValue;
  }
}
