/*
 * Maps integer codes 1 and 2 onto the UNIDIRECTIONAL and BIDIRECTIONAL constants through
 * fromValue, which compares the input with each constant's stored code.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreUtilityTerminalDirectionality enumeration.
 */
public enum TerminalDirectionality {
  /**
   * Unidirectional.
   */
  UNIDIRECTIONAL(1),

  /**
   * Bidirectional.
   */
  BIDIRECTIONAL(2);

  public static TerminalDirectionality fromValue(int pValue) {
    TerminalDirectionality retType = null;
    for (TerminalDirectionality type : TerminalDirectionality.values()) {
      // A code of 2 fails against UNIDIRECTIONAL and matches BIDIRECTIONAL.
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // Codes begin at 1, so a code of 0 matches nothing and lands here with an exception.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreUtilityTerminalDirectionality.values()");
    }
    return retType;
  }

  private final int mValue;

  TerminalDirectionality(int pValue) {
    mValue = pValue;
  }
}
