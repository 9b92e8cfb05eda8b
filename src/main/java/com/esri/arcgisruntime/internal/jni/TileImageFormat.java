/*
 * Enum of tile image formats coded -1 for UNKNOWN and then 0 to 6, where fromValue and getValue
 * convert between code and constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum TileImageFormat {
  UNKNOWN(-1),
  PNG(0),
  PNG8(1),
  PNG24(2),
  PNG32(3),
  JPG(4),
  MIXED(5),
  LERC(6);

  private final int mValue;

  private TileImageFormat(int value) {
    mValue = value;
  }

  public static TileImageFormat fromValue(int value) {
    TileImageFormat foundEnum = null;
    for (TileImageFormat enumConstant : TileImageFormat.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // For example, fromValue(6) returns LERC, while 7 or -2 throws UnsupportedOperationException.
    if (foundEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreTileImageFormat.values()");
    return foundEnum;
  }

  public int getValue() {
    return mValue;
  }
}
