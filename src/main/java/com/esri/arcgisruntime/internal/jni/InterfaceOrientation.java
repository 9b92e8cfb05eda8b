/*
 * Encodes four screen orientations as codes 0 to 3 through getValue; it has no decoding method.
 */
package com.esri.arcgisruntime.internal.jni;

public enum InterfaceOrientation {
  PORTRAIT(0),
  LANDSCAPELEFT(1),
  REVERSEPORTRAIT(2),
  LANDSCAPERIGHT(3);

  private final int mValue;

  InterfaceOrientation(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }
}
