package com.esri.arcgisruntime.internal.jni;

/**
 * The imagery styles of a Bing Maps layer. The integer codes are passed to and from native code.
 */
public enum BingMapsStyle {
  AERIAL(0),
  HYBRID(1),
  ROAD(2);

  private final int mValue;

  BingMapsStyle(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static BingMapsStyle fromValue(int value) {
    for (BingMapsStyle candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in BingMapsStyle.values()");
  }

  public int getValue() {
    return mValue;
  }
}
