/*
 * Maps codes 0 to 2 to refresh modes; fromValue scans values() for a matching getValue and
 * getValue returns the stored code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum KMLRefreshMode {
  ONCHANGE(0), ONINTERVAL(1), ONEXPIRE(2);
  public static KMLRefreshMode fromValue(int value) {
    KMLRefreshMode mEnum = null;
    for (KMLRefreshMode oEnum : KMLRefreshMode.values()) {
      if (value == oEnum.getValue()) {
        mEnum = oEnum;
        break;
      }
    }
    // Codes outside 0 to 2, such as 3, end here with an exception.
    if (mEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLRefreshMode.values()");
    return mEnum;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  KMLRefreshMode(int value) {
    this.mValue = value;
  }
}
