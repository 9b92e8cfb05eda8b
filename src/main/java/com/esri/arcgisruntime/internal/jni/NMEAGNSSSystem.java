/*
 * Enum of NMEA GNSS system kinds coded 0 to 6, with UNKNOWN at code 0 and fromValue mapping a code
 * to its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum NMEAGNSSSystem {
  UNKNOWN(0),
  GPS(1),
  GLONASS(2),
  GALILEO(3),
  BDS(4),
  QZSS(5),
  NAVIC(6);

  private final int mValue;

  private NMEAGNSSSystem(int value) {
    mValue = value;
  }

  public static NMEAGNSSSystem fromValue(int value) {
    NMEAGNSSSystem foundEnum = null;
    for (NMEAGNSSSystem enumConstant : NMEAGNSSSystem.values()) {
      if (value == enumConstant.mValue) {
        foundEnum = enumConstant;
        break;
      }
    }
    // A code of 7 or above, or below 0, throws instead of mapping to UNKNOWN.
    if (foundEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreNMEAGNSSSystem.values()");
    return foundEnum;
  }
}
