package com.esri.arcgisruntime.internal.jni;

/**
 * How the tiles of a tile cache are stored. The integer codes are passed to and from native code.
 */
public enum CacheStorageFormat {
  COMPACT(0),
  COMPACTV2(1),
  EXPLODED(2),
  UNKNOWN(-1);

  private final int mValue;

  CacheStorageFormat(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static CacheStorageFormat fromValue(int value) {
    for (CacheStorageFormat candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CacheStorageFormat.values()");
  }

  public int getValue() {
    return mValue;
  }
}
