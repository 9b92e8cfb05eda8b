/*
 * Converts IMPERIAL and METRIC to and from codes 0 and 1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum UnitSystem2 {
  IMPERIAL(0),
  METRIC(1);

  private final int mValue;

  UnitSystem2(int value) {
    mValue = value;
  }

  public static UnitSystem2 fromValue(int value) {
    var found = (UnitSystem2)null;
    for (var e : UnitSystem2.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    // Any other code, for example 2, throws UnsupportedOperationException instead of returning
    // null.
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreUnitSystem.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
