/*
 * Maps integer codes 0 to 2 onto label stack alignments: fromValue looks a code up among the three
 * constants, and getValue gives back the code stored in a constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreLabelStackAlignment enumeration.
 */
public enum LabelStackAlignment {

  /**
   * Automatic alignment.
   */
  AUTOMATIC(0),

  /**
   * Dynamic alignment.
   */
  DYNAMIC(1),

  /**
   * Alignment taken from the text symbol.
   */
  TEXTSYMBOL(2);

  public static LabelStackAlignment fromValue(int pValue) {
    LabelStackAlignment retType = null;
    for (LabelStackAlignment type : LabelStackAlignment.values()) {
      // The loop compares constants in declaration order; a code of 2 matches TEXTSYMBOL on the
      // last comparison.
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // When no constant matches, for example for a code of 5, the lookup throws instead of
    // returning null.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreLabelStackAlignment.values()");
    }
    return retType;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  LabelStackAlignment(int pValue) {
    mValue = pValue;
  }
}
