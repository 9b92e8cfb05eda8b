/*
 * Encodes three latitude/longitude text formats as codes 0 to 2 through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LatLonFormat {
  DECIMALDEGREES(0),
  DEGREESDECIMALMINUTES(1),
  DEGREESMINUTESSECONDS(2);

  private final int mValue;

  LatLonFormat(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }
}
