/*
 * Maps codes -1 to 9 to image formats and back through fromValue and getValue; lookup is a linear
 * scan of values().
 */
package com.esri.arcgisruntime.internal.jni;

public enum MapServiceImageFormat {
  UNKNOWN(-1), DEFAULT(0), PNG(1), PNG8(2), PNG24(3), PNG32(4), JPG(5), JPGPNG(6), BMP(7), GIF(8), TIFF(9);
  public static MapServiceImageFormat fromValue(int value) {
    MapServiceImageFormat mEnum = null;
    for (MapServiceImageFormat oEnum : MapServiceImageFormat.values()) {
      if (value == oEnum.getValue()) {
        mEnum = oEnum;
        break;
      }
    }
    // -1 yields UNKNOWN and 0 yields DEFAULT; only codes outside -1 to 9, such as 10, throw.
    if (mEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreMapServiceImageFormat.values()");
    return mEnum;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  MapServiceImageFormat(int value) {
    this.mValue = value;
  }
}
