package com.esri.arcgisruntime.internal.jni;

/**
 * Stretch parameter types with their native values.
 */
public enum StretchParametersType {

  /**
   * Unknown stretch parameters.
   */
  UNKNOWN(-1),

  /**
   * The minimum and maximum stretch parameters.
   */
  MINMAXSTRETCHPARAMETERS(0),

  /**
   * The standard deviation parameters.
   */
  STANDARDDEVIATIONSTRETCHPARAMETERS(1),

  /**
   * The histogram equalization parameters.
   */
  HISTOGRAMEQUALIZATIONSTRETCHPARAMETERS(2),

  /**
   * The percent clip parameters.
   */
  PERCENTCLIPSTRETCHPARAMETERS(3);

  /**
   * Native code for each type; UNKNOWN is -1, so each code sits one below its ordinal.
   */
  private final int mValue;

  StretchParametersType(int pValue) {
    mValue = pValue;
  }
}
