package com.esri.arcgisruntime.internal.jni;

/**
 * How a hillshade renderer computes slope. The integer codes are passed to and from native code.
 */
public enum SlopeType {
  NONE(0),
  DEGREE(1),
  PERCENTRISE(2),
  SCALED(3);

  private final int mValue;

  SlopeType(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static SlopeType fromValue(int value) {
    for (SlopeType candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in SlopeType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
