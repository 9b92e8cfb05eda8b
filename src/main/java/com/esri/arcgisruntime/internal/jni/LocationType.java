/*
 * Tags location kinds with integer codes and turns a code back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LocationType {
  UNKNOWN(-1),
  LOCATION(0),
  NMEALOCATION(1);

  private LocationType(int initialValue) {
    mValue = initialValue;
  }

  /**
   * Reads mValue directly, since this enum has no getter; any code other than -1, 0 or 1 throws.
   */
  public static LocationType fromValue(int value) {
    LocationType result = null;
    for(LocationType elem : LocationType.values()) {
      if(value == elem.mValue) {
        result = elem;
        break;
      }
    }

    if(result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationType.values()");
    }

    return result;
  }

  private final int mValue;
}
