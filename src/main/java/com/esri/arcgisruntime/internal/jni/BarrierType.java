/*
 * Converts integer codes to barrier kinds: fromValue scans values() for the constant whose
 * getValue equals the code, and getValue returns the code fixed in the constructor.
 */
package com.esri.arcgisruntime.internal.jni;

public enum BarrierType {
  RESTRICTION(0), COSTADJUSTMENT(1);
  public static BarrierType fromValue(int value) {
    BarrierType mEnum = null;
    for (BarrierType oEnum : BarrierType.values()) {
      if (value == oEnum.getValue()) {
        mEnum = oEnum;
        break;
      }
    }
    // No match, as for 2 or -1, throws instead of returning null.
    if (mEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreBarrierType.values()");
    return mEnum;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  BarrierType(int value) {
    this.mValue = value;
  }
}
