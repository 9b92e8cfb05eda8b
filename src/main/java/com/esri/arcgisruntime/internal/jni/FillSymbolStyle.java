/*
 * Maps eight fill styles to codes 0 to 7 in both directions: getValue encodes, and fromValue
 * decodes by scanning values() in order.
 */
package com.esri.arcgisruntime.internal.jni;

public enum FillSymbolStyle {
  BACKWARDDIAGONAL(0),
  CROSS(1),
  DIAGONALCROSS(2),
  FORWARDDIAGONAL(3),
  HORIZONTAL(4),
  NULL(5),
  SOLID(6),
  VERTICAL(7);

  private final int mValue;

  FillSymbolStyle(int value) {
    mValue = value;
  }

  public static FillSymbolStyle fromValue(int value) {
    var found = (FillSymbolStyle)null;
    for (var e : FillSymbolStyle.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    // Any code outside 0 to 7, for example 8 or -1, ends here and throws.
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleFillSymbolStyle.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
