/*
 * Maps integer codes 0 to 2 onto three kinds of fence parameters through fromValue, which checks
 * each constant's stored code in declaration order and throws for any code outside that range.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreFenceParametersType enumeration.
 */
public enum FenceParametersType {

  /**
   * Graphic fence parameters.
   */
  GRAPHICFENCEPARAMETERS(0),

  /**
   * Feature fence parameters.
   */
  FEATUREFENCEPARAMETERS(1),

  /**
   * Graphics overlay fence parameters.
   */
  GRAPHICSOVERLAYFENCEPARAMETERS(2);

  public static FenceParametersType fromValue(int pValue) {
    FenceParametersType retType = null;
    for (FenceParametersType type : FenceParametersType.values()) {
      // A code of 2 skips the graphic and feature constants and returns
      // GRAPHICSOVERLAYFENCEPARAMETERS.
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreFenceParametersType.values()");
    }
    return retType;
  }

  /**
   * Each constant gets a distinct code when it is built, so at most one constant can match a given
   * input.
   */
  private final int mValue;

  FenceParametersType(int pValue) {
    mValue = pValue;
  }
}
