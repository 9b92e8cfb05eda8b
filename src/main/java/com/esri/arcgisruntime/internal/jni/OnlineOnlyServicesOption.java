/*
 * Converts integer codes 0 to 2 into options for online-only services and back. fromValue searches
 * the constants for the code, and getValue returns a constant's code, so fromValue(x).getValue()
 * equals x for each accepted x.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreOnlineOnlyServicesOption enumeration.
 */
public enum OnlineOnlyServicesOption {

  /**
   * Exclude online-only services.
   */
  EXCLUDE(0),

  /**
   * Include online-only services.
   */
  INCLUDE(1),

  /**
   * Use the authored settings.
   */
  USEAUTHOREDSETTINGS(2);

  public static OnlineOnlyServicesOption fromValue(int pValue) {
    OnlineOnlyServicesOption retType = null;
    for (OnlineOnlyServicesOption type : OnlineOnlyServicesOption.values()) {
      // A code of 0 stops the scan at EXCLUDE on the first comparison.
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // A code of 3 or above, or any negative code, leaves retType null and raises
    // UnsupportedOperationException.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreOnlineOnlyServicesOption.values()");
    }
    return retType;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  OnlineOnlyServicesOption(int pValue) {
    mValue = pValue;
  }
}
