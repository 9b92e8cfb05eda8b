package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreENCColorScheme enumeration.
 */
public enum ENCColorScheme {

  /**
   * Day color scheme.
   */
  DAY(1),

  /**
   * Dusk color scheme.
   */
  DUSK(2),

  /**
   * Night color scheme.
   */
  NIGHT(3);

  /**
   * Native codes start at 1, so DAY has ordinal 0 but value 1; lookup must compare mValue, never
   * ordinal().
   */
  public static ENCColorScheme fromValue(int pValue) {
    ENCColorScheme retType = null;
    for (ENCColorScheme type : ENCColorScheme.values()) {
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // Codes 0, 4 and any other unmatched value throw here.
    if (retType == null) {
      throw new UnsupportedOperationException("Value " + pValue + " not found in CoreENCColorScheme.values()");
    }
    return retType;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  ENCColorScheme(int pValue) {
    mValue = pValue;
  }
}
