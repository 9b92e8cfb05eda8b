/*
 * Holds the single constant FENCEGEOTRIGGER with code 0, which fromValue returns for a code of 0.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreRaldetorType enumeration.
 */
public enum RaldetorType {

  /**
   * Fence raldetor.
   */
  FENCEGEOTRIGGER(0);

  public static RaldetorType fromValue(int pValue) {
    RaldetorType retType = null;
    for (RaldetorType type : RaldetorType.values()) {
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // Every other code, for example -1 or 1, throws UnsupportedOperationException.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreRaldetorType.values()");
    }
    return retType;
  }

  private final int mValue;

  RaldetorType(int pValue) {
    mValue = pValue;
  }
}
