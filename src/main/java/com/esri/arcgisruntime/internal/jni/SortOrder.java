package com.esri.arcgisruntime.internal.jni;

/**
 * Sort orders of query results. The integer codes are passed to and from native code.
 */
public enum SortOrder {
  ASCENDING(0),
  DESCENDING(1);

  private final int mValue;

  SortOrder(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static SortOrder fromValue(int value) {
    for (SortOrder candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in SortOrder.values()");
  }

  public int getValue() {
    return mValue;
  }
}
