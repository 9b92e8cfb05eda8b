/*
 * Maps codes 0 to 2 to access levels and back; fromValue scans values() for a matching getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum VersionAccess {
  PUBLIC(0), PROTECTED(1), PRIVATE(2);
  public static VersionAccess fromValue(int value) {
    VersionAccess mEnum = null;
    for (VersionAccess oEnum : VersionAccess.values()) {
      if (value == oEnum.getValue()) {
        mEnum = oEnum;
        break;
      }
    }
    // Other codes, such as 3 or -1, throw UnsupportedOperationException.
    if (mEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreVersionAccess.values()");
    return mEnum;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  VersionAccess(int value) {
    this.mValue = value;
  }
}
