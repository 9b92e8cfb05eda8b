package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreCurbApproach enumeration.
 */
public enum CurbApproach {

  /**
   * Either side.
   */
  EITHERSIDE(0),

  /**
   * Left side.
   */
  LEFTSIDE(1),

  /**
   * Right side.
   */
  RIGHTSIDE(2),

  /**
   * No U-turn.
   */
  NOUTURN(3),

  /**
   * Unknown curb approach.
   */
  UNKNOWN(4);

  /**
   * Looks up the approach by native code; UNKNOWN is 4, declared last, not -1.
   */
  public static CurbApproach fromValue(int pValue) {
    CurbApproach retType = null;
    for (CurbApproach type : CurbApproach.values()) {
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // Codes outside 0 to 4 throw instead of mapping to UNKNOWN.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreCurbApproach.values()");
    }
    return retType;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  CurbApproach(int pValue) {
    mValue = pValue;
  }
}
