/*
 * Converts between integer codes 0 to 2 and label repeat strategies: fromValue searches the
 * constants for a code, and getValue returns the code a constant holds, so the two calls undo each
 * other.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreLabelRepeatStrategy enumeration.
 */
public enum LabelRepeatStrategy {

  /**
   * Automatic repeat strategy.
   */
  AUTOMATIC(0),

  /**
   * No repeat strategy.
   */
  NONE(1),

  /**
   * Repeat strategy.
   */
  REPEAT(2);

   public static LabelRepeatStrategy fromValue(int pValue) {
    LabelRepeatStrategy retType = null;
    for (LabelRepeatStrategy type : LabelRepeatStrategy.values()) {
      // A code of 1 matches NONE on the second comparison.
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // Codes such as 3 or -1 match no constant and raise UnsupportedOperationException here.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreLabelRepeatStrategy.values()");
    }
    return retType;
  }

  public int getValue() {
    return mValue;
  }

   private final int mValue;

   LabelRepeatStrategy(int pValue) {
    mValue = pValue;
  }
}
