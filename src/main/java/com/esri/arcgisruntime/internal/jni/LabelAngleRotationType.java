/*
 * Enum of label angle rotation kinds coded 0 to 2, where fromValue maps a code to its constant and
 * getValue returns the code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LabelAngleRotationType {
  AUTOMATIC(0),
  ARITHMETIC(1),
  GEOGRAPHIC(2);

  private final int mValue;

  private LabelAngleRotationType(int value) {
    mValue = value;
  }

  public static LabelAngleRotationType fromValue(int value) {
    LabelAngleRotationType foundEnum = null;
    for (LabelAngleRotationType enumConstant : LabelAngleRotationType.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // For example, fromValue(1) returns ARITHMETIC, while 3 or any negative code throws
    // UnsupportedOperationException.
    if (foundEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelAngleRotationType.values()");
    return foundEnum;
  }

  public int getValue() {
    return mValue;
  }
}
