/*
 * Maps codes 0 to 3 to horizontal alignments and back; fromValue compares each constant's getValue
 * in declaration order.
 */
package com.esri.arcgisruntime.internal.jni;

public enum HorizontalAlignment {
  CENTER(0), JUSTIFY(1), LEFT(2), RIGHT(3);
  public static HorizontalAlignment fromValue(int value) {
    HorizontalAlignment mEnum = null;
    for (HorizontalAlignment oEnum : HorizontalAlignment.values()) {
      if (value == oEnum.getValue()) {
        mEnum = oEnum;
        break;
      }
    }
    // An unmatched code, e.g. 4, throws UnsupportedOperationException rather than defaulting to
    // any alignment.
    if (mEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreHorizontalAlignment.values()");
    return mEnum;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  HorizontalAlignment(int value) {
    this.mValue = value;
  }
}
