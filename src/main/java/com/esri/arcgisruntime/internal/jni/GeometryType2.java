/*
 * Enum of geometry kinds with codes -1 and 1 to 5, where fromValue and getValue convert between
 * code and constant in both directions.
 */
package com.esri.arcgisruntime.internal.jni;

public enum GeometryType2 {
  UNKNOWN(-1),
  POINT(1),
  ENVELOPE(2),
  POLYLINE(3),
  POLYGON(4),
  MULTIPOINT(5);

  private final int mValue;

  private GeometryType2(int value) {
    mValue = value;
  }

  public static GeometryType2 fromValue(int value) {
    GeometryType2 foundEnum = null;
    for (GeometryType2 enumConstant : GeometryType2.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // No constant has code 0, so fromValue(0) throws, and so does any code above 5.
    if (foundEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGeometryType.values()");
    return foundEnum;
  }

  public int getValue() {
    return mValue;
  }
}
