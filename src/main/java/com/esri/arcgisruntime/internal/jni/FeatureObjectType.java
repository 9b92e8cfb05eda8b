/*
 * Enum of feature object kinds coded -1, 0 and 1, with fromValue mapping a code to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum FeatureObjectType {
  UNKNOWN(-1),
  ARCGISFEATURE(0),
  FEATURE(1);

  private final int mValue;

  private FeatureObjectType(int value) {
    mValue = value;
  }

  public static FeatureObjectType fromValue(int value) {
    FeatureObjectType foundEnum = null;
    for (FeatureObjectType enumConstant : FeatureObjectType.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // Codes other than -1, 0 or 1, for example 2, throw UnsupportedOperationException.
    if (foundEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureObjectType.values()");
    return foundEnum;
  }
}
