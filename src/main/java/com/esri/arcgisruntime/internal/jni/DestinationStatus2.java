package com.esri.arcgisruntime.internal.jni;

/**
 * Describes the status of the approach to the destination point along the
 * route.
 */
public enum DestinationStatus2 {
  /**
   * The traveler has not reached the destination yet.
   */
  NOTREACHED(0),
  /**
   * The traveler is approaching the destination.
   */
  APPROACHING(1),
  /**
   * The traveler has reached the destination.
   */
  REACHED(2);

  private DestinationStatus2(int value) {
    mValue = value;
  }

  /**
   * Converts a native status, 0 to 2, into a constant; unknown values throw
   * UnsupportedOperationException.
   */
  public static DestinationStatus2 fromValue(int value) {
    DestinationStatus2 result = null;
    for(DestinationStatus2 elem : DestinationStatus2.values()) {
      if(value == elem.mValue) {
        result = elem;
        break;
      }
    }

    if(result == null) {
      // The message names the native type without the "2" suffix, so it differs from this enum's
      // Java name.
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDestinationStatus.values()");
    }

    return result;
  }

  /**
   * Holds the native value; the enum has no public getter, so conversion only runs from native to
   * Java.
   */
  private final int mValue;
}
