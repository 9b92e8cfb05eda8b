package com.esri.arcgisruntime.internal.jni;

/**
 * The accuracy types of an NMEA location. Their native codes stand nowhere in this tree; they are
 * numbered here in the order of the public NmeaAccuracyType (a judgement).
 */
public enum NMEAAccuracyType {
  UNKNOWN(0),
  GST(1),
  GGA(2),
  GSA(3);

  private final int mValue;

  NMEAAccuracyType(int value) {
    mValue = value;
  }

  public static NMEAAccuracyType fromValue(int value) {
    for (NMEAAccuracyType candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in NMEAAccuracyType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
