package com.esri.arcgisruntime.internal.jni;

/**
 * What happens when offline content expires. The integer codes are passed to and from native code.
 */
public enum ExpirationType2 {
  ALLOWEXPIREDACCESS(0),
  PREVENTEXPIREDACCESS(1);

  private final int mValue;

  ExpirationType2(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static ExpirationType2 fromValue(int value) {
    for (ExpirationType2 candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in ExpirationType2.values()");
  }

  public int getValue() {
    return mValue;
  }
}
