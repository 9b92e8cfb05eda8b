/*
 * Enum of attribute comparison operators coded 0 to 9 in declaration order, where fromValue maps a
 * code to its constant and getValue returns the code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum UtilityAttributeComparisonOperator {
  EQUAL(0),
  NOTEQUAL(1),
  GREATERTHAN(2),
  GREATERTHANEQUAL(3),
  LESSTHAN(4),
  LESSTHANEQUAL(5),
  INCLUDESTHEVALUES(6),
  DOESNOTINCLUDETHEVALUES(7),
  INCLUDESANY(8),
  DOESNOTINCLUDEANY(9);

  private final int mValue;

  private UtilityAttributeComparisonOperator(int value) {
    mValue = value;
  }

  public static UtilityAttributeComparisonOperator fromValue(int value) {
    UtilityAttributeComparisonOperator foundEnum = null;
    for (UtilityAttributeComparisonOperator enumConstant : UtilityAttributeComparisonOperator.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // There is no UNKNOWN fallback here, so any code below 0 or above 9 throws. Within range each
    // code equals the ordinal, so fromValue(4) returns LESSTHAN.
    if (foundEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAttributeComparisonOperator.values()");
    return foundEnum;
  }

  public int getValue() {
    return mValue;
  }
}
