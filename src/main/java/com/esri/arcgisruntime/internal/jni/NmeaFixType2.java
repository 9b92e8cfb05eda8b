/*
 * Maps the integer codes 0 through 8 to fix types, and fromValue is the only conversion, with no
 * getter for the code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum NmeaFixType2 {
  INVALID(0), STANDARD(1), DGPS(2), PPS(3), RTK(4), FRTK(5), ESTIMATED(6), MANUAL(7), SIMULATION(8);

  private final int mValue;

  NmeaFixType2(int value) {
    mValue = value;
  }

  public static NmeaFixType2 fromValue(int value) {
    for (NmeaFixType2 type : values()) {
      if (value == type.mValue) {
        return type;
      }
    }
    // A code above 8 or below 0 falls through the loop and raises UnsupportedOperationException.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAFixType.values()");
  }

}
