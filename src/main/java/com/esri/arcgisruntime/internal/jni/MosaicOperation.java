package com.esri.arcgisruntime.internal.jni;

/**
 * How overlapping mosaic rasters are combined. The integer codes are passed to and from native code.
 */
public enum MosaicOperation {
  FIRST(0),
  LAST(1),
  MIN(2),
  MAX(3),
  MEAN(4),
  BLEND(5),
  SUM(6);

  private final int mValue;

  MosaicOperation(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static MosaicOperation fromValue(int value) {
    for (MosaicOperation candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in MosaicOperation.values()");
  }

  public int getValue() {
    return mValue;
  }
}
