/*
 * Enum of label barrier weights coded 0 to 3 in declaration order, where fromValue maps a code to
 * its constant and getValue returns the code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LabelBarrierWeight2 {
  NONE(0),
  LOW(1),
  MEDIUM(2),
  HIGH(3);

  private final int mValue;

  private LabelBarrierWeight2(int value) {
    mValue = value;
  }

  public static LabelBarrierWeight2 fromValue(int value) {
    LabelBarrierWeight2 foundEnum = null;
    for (LabelBarrierWeight2 enumConstant : LabelBarrierWeight2.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // Codes outside 0 to 3 throw. Inside that range each code equals the constant's ordinal, so
    // fromValue(2) returns MEDIUM.
    if (foundEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelBarrierWeight.values()");
    return foundEnum;
  }

  public int getValue() {
    return mValue;
  }
}
