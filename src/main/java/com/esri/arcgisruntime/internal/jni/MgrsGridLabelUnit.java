/*
 * Converts two grid label units to and from codes 0 and 1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum MgrsGridLabelUnit {
  KILOMETERSMETERS(0),
  METERS(1);

  private final int mValue;

  MgrsGridLabelUnit(int value) {
    mValue = value;
  }

  /**
   * fromValue(0) yields KILOMETERSMETERS; any code other than 0 or 1 fails the scan and throws
   * UnsupportedOperationException.
   */
  public static MgrsGridLabelUnit fromValue(int value) {
    var found = (MgrsGridLabelUnit)null;
    for (var e : MgrsGridLabelUnit.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreMGRSGridLabelUnit.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
