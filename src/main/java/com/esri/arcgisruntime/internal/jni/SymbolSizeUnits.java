/*
 * Converts two symbol size units to and from codes 0 and 1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SymbolSizeUnits {
  DIPS(0),
  METERS(1);

  private final int mValue;

  SymbolSizeUnits(int value) {
    mValue = value;
  }

  public static SymbolSizeUnits fromValue(int value) {
    var found = (SymbolSizeUnits)null;
    for (var e : SymbolSizeUnits.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    // Codes other than 0 and 1, such as 2, fall through the scan and throw here.
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolSizeUnits.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
