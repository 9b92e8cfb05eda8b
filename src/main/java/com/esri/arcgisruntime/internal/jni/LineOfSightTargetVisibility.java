/*
 * Enum of line-of-sight target visibility states coded 0 to 2, with fromValue mapping a code to
 * its constant and no getter for the code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LineOfSightTargetVisibility {
  VISIBLE(0),
  OBSTRUCTED(1),
  UNKNOWN(2);

  private final int mValue;

  private LineOfSightTargetVisibility(int value) {
    mValue = value;
  }

  public static LineOfSightTargetVisibility fromValue(int value) {
    LineOfSightTargetVisibility foundEnum = null;
    for (LineOfSightTargetVisibility enumConstant : LineOfSightTargetVisibility.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // UNKNOWN is code 2 here, not -1 as in several sibling enums, so fromValue(-1) throws.
    if (foundEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLineOfSightTargetVisibility.values()");
    return foundEnum;
  }
}
