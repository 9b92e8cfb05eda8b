/*
 * Two rotation types, coded 0 and 1, converted both ways through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum RotationType2 {
  ARITHMETIC(0), GEOGRAPHIC(1);

  private final int mValue;

  RotationType2(int value) {
    mValue = value;
  }

  public static RotationType2 fromValue(int value) {
    for (RotationType2 type : values()) {
      if (value == type.mValue) {
        return type;
      }
    }
    // For example, fromValue(2) finds no match and throws here rather than returning null.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreRotationType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
