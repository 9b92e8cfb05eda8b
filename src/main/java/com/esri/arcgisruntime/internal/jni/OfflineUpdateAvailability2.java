package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreOfflineUpdateAvailability enumeration.
 */
public enum OfflineUpdateAvailability2 {

  /**
   * The availability of updates cannot be determined.
   */
  INDETERMINATE(-1),

  /**
   * Updates are available.
   */
  AVAILABLE(0),

  /**
   * No updates are available.
   */
  NONE(1);

  /**
   * INDETERMINATE is -1, so the codes are offset from ordinals by one (AVAILABLE has ordinal 1 but
   * value 0).
   */
  public static OfflineUpdateAvailability2 fromValue(int pValue) {
    OfflineUpdateAvailability2 retType = null;
    for (OfflineUpdateAvailability2 type : OfflineUpdateAvailability2.values()) {
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // Codes other than -1, 0 and 1 throw UnsupportedOperationException.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreOfflineUpdateAvailability.values()");
    }
    return retType;
  }

  private final int mValue;

  OfflineUpdateAvailability2(int pValue) {
    mValue = pValue;
  }
}
