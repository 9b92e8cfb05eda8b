/*
 * Enum of route shape kinds coded 0 to 2, where fromValue maps a code to its constant and getValue
 * returns the code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum RouteShapeType {
  NONE(0),
  STRAIGHTLINE(1),
  TRUESHAPEWITHMEASURES(2);

  private final int mValue;

  private RouteShapeType(int value) {
    mValue = value;
  }

  public static RouteShapeType fromValue(int value) {
    RouteShapeType foundEnum = null;
    for (RouteShapeType enumConstant : RouteShapeType.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // A code of 3 or a negative code throws, while fromValue(2) returns TRUESHAPEWITHMEASURES.
    if (foundEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreRouteShapeType.values()");
    return foundEnum;
  }

  public int getValue() {
    return mValue;
  }
}
