/*
 * Maps integer codes 1 and 2 onto two point symbolization constants with fromValue, while getValue
 * gives a constant's code back, so getValue applied to the result of fromValue returns the
 * original code.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreENCPointSymbolizationType enumeration.
 */
public enum ENCPointSymbolizationType {

  /**
   * Paper chart symbolization.
   */
  PAPERCHART(1),

  /**
   * Simplified symbolization.
   */
  SIMPLIFIED(2);

  public static ENCPointSymbolizationType fromValue(int pValue) {
    ENCPointSymbolizationType retType = null;
    for (ENCPointSymbolizationType type : ENCPointSymbolizationType.values()) {
      // A code of 1 stops the loop at PAPERCHART; a code of 0 or 3 runs through both constants
      // without a match.
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // Unmatched codes raise UnsupportedOperationException with the value in its message instead of
    // returning null.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreENCPointSymbolizationType.values()");
    }
    return retType;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  ENCPointSymbolizationType(int pValue) {
    mValue = pValue;
  }
}
