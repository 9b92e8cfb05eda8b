/*
 * Enum of extrusion modes with codes 0 to 4, where fromValue turns a code into its constant and
 * getValue gives the code back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum ExtrusionMode {
  NONE(0),
  MINIMUM(1),
  MAXIMUM(2),
  ABSOLUTEHEIGHT(3),
  BASEHEIGHT(4);

  private final int mValue;

  private ExtrusionMode(int value) {
    mValue = value;
  }

  public static ExtrusionMode fromValue(int value) {
    ExtrusionMode foundEnum = null;
    for (ExtrusionMode enumConstant : ExtrusionMode.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // Any code outside 0 to 4, such as -1, throws instead of returning null.
    if (foundEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreExtrusionMode.values()");
    return foundEnum;
  }

  public int getValue() {
    return mValue;
  }
}
