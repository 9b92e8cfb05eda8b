/*
 * Maps the codes 0 and 1 to line marker styles and back; fromValue scans values() comparing
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SimpleLineSymbolMarkerStyle {
  NONE(0), ARROW(1);
  public static SimpleLineSymbolMarkerStyle fromValue(int value) {
    SimpleLineSymbolMarkerStyle mEnum = null;
    for (SimpleLineSymbolMarkerStyle oEnum : SimpleLineSymbolMarkerStyle.values()) {
      if (value == oEnum.getValue()) {
        mEnum = oEnum;
        break;
      }
    }
    // Any other code, such as 2, throws; there is no fallback to NONE.
    if (mEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolMarkerStyle.values()");
    return mEnum;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  SimpleLineSymbolMarkerStyle(int value) {
    this.mValue = value;
  }
}
