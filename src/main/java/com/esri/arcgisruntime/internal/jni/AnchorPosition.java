/*
 * Maps two anchor positions to fixed integer codes that getValue returns.
 */
package com.esri.arcgisruntime.internal.jni;

public enum AnchorPosition {
  LOWERLEFT(0),
  CENTER(1);

  private final int mValue;

  AnchorPosition(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }
}
