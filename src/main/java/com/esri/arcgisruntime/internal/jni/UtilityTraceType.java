/*
 * Converts seven utility trace types to and from codes 0 to 6, through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum UtilityTraceType {
  CONNECTED(0),
  SUBNETWORK(1),
  UPSTREAM(2),
  DOWNSTREAM(3),
  ISOLATION(4),
  LOOPS(5),
  SHORTESTPATH(6);

  private final int mValue;

  UtilityTraceType(int value) {
    mValue = value;
  }

  /**
   * Linear scan in declaration order; fromValue(4) returns ISOLATION, while 7 or any negative code
   * throws.
   */
  public static UtilityTraceType fromValue(int value) {
    var found = (UtilityTraceType)null;
    for (var e : UtilityTraceType.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceType.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
