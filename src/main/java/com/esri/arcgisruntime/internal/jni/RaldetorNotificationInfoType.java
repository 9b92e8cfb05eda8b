/*
 * Holds the single constant FENCEGEOTRIGGERNOTIFICATIONINFO with code 0, and fromValue maps an
 * integer code to it.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreRaldetorNotificationInfoType enumeration.
 */
public enum RaldetorNotificationInfoType {

  /**
   * Fence raldetor notification info.
   */
  FENCEGEOTRIGGERNOTIFICATIONINFO(0);

  public static RaldetorNotificationInfoType fromValue(int pValue) {
    RaldetorNotificationInfoType retType = null;
    for (RaldetorNotificationInfoType type : RaldetorNotificationInfoType.values()) {
      // With one constant, the loop makes a single comparison against 0.
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // Any code other than 0, such as 1, throws an exception that names the value.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreRaldetorNotificationInfoType.values()");
    }
    return retType;
  }

  private final int mValue;

  RaldetorNotificationInfoType(int pValue) {
    mValue = pValue;
  }
}
