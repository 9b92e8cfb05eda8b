package com.esri.arcgisruntime.internal.jni;

/**
 * When a KML link is refreshed after the view changes. The integer codes are passed to and from native code.
 */
public enum KmlViewRefreshMode2 {
  NEVER(0),
  ONREQUEST(1),
  ONSTOP(2),
  ONREGION(3);

  private final int mValue;

  KmlViewRefreshMode2(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static KmlViewRefreshMode2 fromValue(int value) {
    for (KmlViewRefreshMode2 candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in KmlViewRefreshMode2.values()");
  }

  public int getValue() {
    return mValue;
  }
}
