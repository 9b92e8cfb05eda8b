/*
 * Maps codes 0 to 11 to line styles and back via fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SimpleLineSymbolStyle {
  /**
   * NULL is an ordinary constant with code 4, so fromValue(4) returns it rather than a Java null.
   */
  DASH(0), DASHDOT(1), DASHDOTDOT(2), DOT(3), NULL(4), SOLID(5), LONGDASH(6), LONGDASHDOT(7), SHORTDASH(8), SHORTDASHDOT(9), SHORTDASHDOTDOT(10), SHORTDOT(11);
  public static SimpleLineSymbolStyle fromValue(int value) {
    SimpleLineSymbolStyle mEnum = null;
    for (SimpleLineSymbolStyle oEnum : SimpleLineSymbolStyle.values()) {
      if (value == oEnum.getValue()) {
        mEnum = oEnum;
        break;
      }
    }
    // Codes outside 0 to 11, such as 12, throw.
    if (mEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleLineSymbolStyle.values()");
    return mEnum;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  SimpleLineSymbolStyle(int value) {
    this.mValue = value;
  }
}
