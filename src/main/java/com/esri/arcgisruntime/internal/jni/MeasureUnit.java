/*
 * Decodes codes 0 to 15 into length, angle and time units, with 0 as UNKNOWN; it has no getValue,
 * so it only decodes.
 */
package com.esri.arcgisruntime.internal.jni;

public enum MeasureUnit {
  UNKNOWN(0),
  INCHES(1),
  FEET(2),
  YARDS(3),
  MILES(4),
  MILLIMETERS(5),
  CENTIMETERS(6),
  DECIMETERS(7),
  METERS(8),
  KILOMETERS(9),
  NAUTICALMILES(10),
  DECIMALDEGREES(11),
  SECONDS(12),
  MINUTES(13),
  HOURS(14),
  DAYS(15);

  private final int mValue;

  MeasureUnit(int value) {
    mValue = value;
  }

  /**
   * Linear search over the sixteen constants; fromValue(8) returns METERS, and fromValue(16) or
   * any negative code throws.
   */
  public static MeasureUnit fromValue(int value) {
    var found = (MeasureUnit)null;
    for (var e : MeasureUnit.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreAttributeUnit.values()");
    }
    return found;
  }
}
