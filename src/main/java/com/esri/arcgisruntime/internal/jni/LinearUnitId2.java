/*
 * Enum of linear units keyed by sparse integer codes instead of a 0-based sequence, where
 * fromValue and getValue convert between code and constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LinearUnitId2 {
  OTHER(0),
  MILLIMETERS(1025),
  CENTIMETERS(1033),
  METERS(9001),
  FEET(9002),
  NAUTICALMILES(9030),
  KILOMETERS(9036),
  MILES(9093),
  YARDS(9096),
  INCHES(109008);

  private final int mValue;

  private LinearUnitId2(int value) {
    mValue = value;
  }

  public static LinearUnitId2 fromValue(int value) {
    LinearUnitId2 foundEnum = null;
    for (LinearUnitId2 enumConstant : LinearUnitId2.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // Only an exact code match succeeds. For example, fromValue(9001) yields METERS, while a
    // nearby code such as 9000, or a small one such as 2, throws.
    if (foundEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLinearUnitId.values()");
    return foundEnum;
  }

  public int getValue() {
    return mValue;
  }
}
