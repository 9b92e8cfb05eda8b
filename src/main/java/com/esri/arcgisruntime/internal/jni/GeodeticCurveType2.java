package com.esri.arcgisruntime.internal.jni;

/**
 * The geodetic curve kinds of the geometry engine. The integer codes are passed to and from native code.
 */
public enum GeodeticCurveType2 {
  GEODESIC(0),
  LOXODROME(1),
  GREATELLIPTIC(2),
  NORMALSECTION(3),
  SHAPEPRESERVING(4);

  private final int mValue;

  GeodeticCurveType2(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static GeodeticCurveType2 fromValue(int value) {
    for (GeodeticCurveType2 candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in GeodeticCurveType2.values()");
  }

  public int getValue() {
    return mValue;
  }
}
