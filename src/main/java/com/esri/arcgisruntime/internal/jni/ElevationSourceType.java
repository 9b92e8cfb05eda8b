/*
 * Decodes an integer code into one of three elevation source kinds; it has no getValue, so the
 * mapping only runs one way.
 */
package com.esri.arcgisruntime.internal.jni;

public enum ElevationSourceType {
  UNKNOWN(0),
  ARCGISTILEDELEVATIONSOURCE(1),
  RASTERELEVATIONSOURCE(2);

  private final int mValue;

  ElevationSourceType(int value) {
    mValue = value;
  }

  public static ElevationSourceType fromValue(int value) {
    var found = (ElevationSourceType)null;
    for (var e : ElevationSourceType.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    // An unmatched code, such as 3, throws here instead of returning null.
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreElevationSourceType.values()");
    }
    return found;
  }
}
