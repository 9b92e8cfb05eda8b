package com.esri.arcgisruntime.internal.jni;

/**
 * The accuracy types of an NMEA location. The native codes of its constants are not known in
 * this tree, so it has none yet: fromValue throws for every code until they are added.
 */
public enum NMEAAccuracyType {
  ;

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
