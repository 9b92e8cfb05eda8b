/*
 * Encodes five UTM zone modes as codes 0 to 4 through getValue; it has no decoding method.
 */
package com.esri.arcgisruntime.internal.jni;

public enum UtmZoneMode {
  AUTOMATIC(0),
  NEW180INZONE01(1),
  NEW180INZONE60(2),
  OLD180INZONE01(3),
  OLD180INZONE60(4);

  private final int mValue;

  UtmZoneMode(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }
}
