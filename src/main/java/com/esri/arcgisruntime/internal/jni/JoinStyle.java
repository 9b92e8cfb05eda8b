/*
 * Enum of line join styles coded 0 to 3, with each code read back through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum JoinStyle {
  MITERED(0),
  BEVELLED(1),
  ROUNDED(2),
  SQUARED(3);

  private final int mValue;

  private JoinStyle(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }
}
