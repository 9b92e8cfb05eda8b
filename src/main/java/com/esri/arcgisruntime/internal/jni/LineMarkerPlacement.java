/*
 * Converts three line marker placements to and from codes 0 to 2, through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LineMarkerPlacement {
  BEGIN(0),
  END(1),
  BEGINANDEND(2);

  private final int mValue;

  LineMarkerPlacement(int value) {
    mValue = value;
  }

  public static LineMarkerPlacement fromValue(int value) {
    var found = (LineMarkerPlacement)null;
    for (var e : LineMarkerPlacement.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    // Reached when no constant carries the code, for example 3, so the lookup throws instead of
    // returning null.
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolMarkerPlacement.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
