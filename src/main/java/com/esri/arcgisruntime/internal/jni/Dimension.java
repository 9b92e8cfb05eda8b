package com.esri.arcgisruntime.internal.jni;

/**
 * The topological dimension of a geometry. The integer codes are passed to and from native code.
 */
public enum Dimension {
  POINT(0),
  CURVE(1),
  AREA(2),
  VOLUME(3),
  UNKNOWN(-1);

  private final int mValue;

  Dimension(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static Dimension fromValue(int value) {
    for (Dimension candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in Dimension.values()");
  }

  public int getValue() {
    return mValue;
  }
}
