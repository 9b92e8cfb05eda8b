/*
 * Converts two grid label formats to and from codes 0 and 1. Its codes are separate from
 * LatLonFormat's, where DEGREESMINUTESSECONDS is 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LatLonGridLabelFormat {
  DECIMALDEGREES(0),
  DEGREESMINUTESSECONDS(1);

  private final int mValue;

  LatLonGridLabelFormat(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; fromValue(1) gives DEGREESMINUTESSECONDS, and fromValue(2) throws
   * UnsupportedOperationException.
   */
  public static LatLonGridLabelFormat fromValue(int value) {
    var found = (LatLonGridLabelFormat)null;
    for (var e : LatLonGridLabelFormat.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLatitudeLongitudeGridLabelFormat.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
