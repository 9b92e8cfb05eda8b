/*
 * Maps service kinds to integer codes, with -1 meaning UNKNOWN, and converts a code back into its
 * constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum ServiceType {
  UNKNOWN(-1),
  FEATURESERVICE(0),
  IMAGESERVICE(1),
  MAPSERVICE(2);

  private ServiceType(int initialValue) {
    mValue = initialValue;
  }

  /**
   * Matches on mValue; an unlisted code such as 3 throws UnsupportedOperationException.
   */
  public static ServiceType fromValue(int value) {
    ServiceType result = null;
    for(ServiceType elem : ServiceType.values()) {
      if(value == elem.mValue) {
        result = elem;
        break;
      }
    }

    if(result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceType.values()");
    }

    return result;
  }

  private final int mValue;
}
