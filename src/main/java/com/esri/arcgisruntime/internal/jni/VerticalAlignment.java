/*
 * Maps codes 0 to 3 to vertical alignments and back; fromValue compares each constant's getValue
 * in declaration order.
 */
package com.esri.arcgisruntime.internal.jni;

public enum VerticalAlignment {
  BASELINE(0), BOTTOM(1), MIDDLE(2), TOP(3);
  public static VerticalAlignment fromValue(int value) {
    VerticalAlignment mEnum = null;
    for (VerticalAlignment oEnum : VerticalAlignment.values()) {
      if (value == oEnum.getValue()) {
        mEnum = oEnum;
        break;
      }
    }
    // An unmatched code, such as 4, throws instead of returning null.
    if (mEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreVerticalAlignment.values()");
    return mEnum;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  VerticalAlignment(int value) {
    this.mValue = value;
  }
}
