/*
 * Two-way mapping between the codes 0 and 1 and the offline map update modes: fromValue looks up
 * by code, getValue reads it back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum GenerateOfflineMapUpdateMode {
  SYNCWITHFEATURESERVICES(0), NOUPDATES(1);
  public static GenerateOfflineMapUpdateMode fromValue(int value) {
    GenerateOfflineMapUpdateMode mEnum = null;
    for (GenerateOfflineMapUpdateMode oEnum : GenerateOfflineMapUpdateMode.values()) {
      if (value == oEnum.getValue()) {
        mEnum = oEnum;
        break;
      }
    }
    // Codes other than 0 and 1 throw UnsupportedOperationException; null is never returned.
    if (mEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGenerateOfflineMapUpdateMode.values()");
    return mEnum;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  GenerateOfflineMapUpdateMode(int value) {
    this.mValue = value;
  }
}
