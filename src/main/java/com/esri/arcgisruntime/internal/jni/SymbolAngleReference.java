/*
 * Converts the two angle references, MAP and SCREEN, to and from codes 0 and 1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SymbolAngleReference {
  MAP(0),
  SCREEN(1);

  private final int mValue;

  SymbolAngleReference(int value) {
    mValue = value;
  }

  public static SymbolAngleReference fromValue(int value) {
    var found = (SymbolAngleReference)null;
    for (var e : SymbolAngleReference.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    // Any code besides 0 and 1, for example -1, leaves found null and throws.
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolAngleAlignment.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
