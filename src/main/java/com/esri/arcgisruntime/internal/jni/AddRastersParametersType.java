/*
 * Enum of two raster-adding parameter kinds, each holding a fixed integer code, 0 or 1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum AddRastersParametersType {
  ADDRASTERSPARAMETERS(0),
  FRAMECAMERAADDRASTERSPARAMETERS(1);

  private final int mValue;

  private AddRastersParametersType(int value) {
    mValue = value;
  }
}
