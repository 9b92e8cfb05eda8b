/*
 * Enum of preplanned packaging states coded 0 to 3, with fromValue turning a reported code into
 * its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum PreplannedPackagingStatus {
  UNKNOWN(0),
  PROCESSING(1),
  FAILED(2),
  COMPLETE(3);

  private final int mValue;

  private PreplannedPackagingStatus(int value) {
    mValue = value;
  }

  public static PreplannedPackagingStatus fromValue(int value) {
    PreplannedPackagingStatus foundEnum = null;
    for (PreplannedPackagingStatus enumConstant : PreplannedPackagingStatus.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // Codes outside 0 to 3 throw. An unrecognized status is not folded into UNKNOWN, which is
    // simply code 0.
    if (foundEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedPackagingStatus.values()");
    return foundEnum;
  }
}
