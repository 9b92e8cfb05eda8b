/*
 * Converts three trace result types to and from codes 0 to 2, through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum TraceResultType {
  ELEMENTS(0),
  FUNCTIONOUTPUTS(1),
  GEOMETRY(2);

  private final int mValue;

  TraceResultType(int value) {
    mValue = value;
  }

  /**
   * Linear scan of values(); fromValue(2) returns GEOMETRY, while 3 or any negative code throws.
   */
  public static TraceResultType fromValue(int value) {
    var found = (TraceResultType)null;
    for (var e : TraceResultType.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceResultType.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
