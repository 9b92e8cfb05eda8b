package com.esri.arcgisruntime.internal.jni;

/**
 * Type tags of native display filters; fromHandle picks the wrapper class by them. The integer codes are passed to and from native code.
 */
public enum DisplayFilterType {
  DISPLAYFILTER(0),
  SCALERANGEDISPLAYFILTER(1);

  private final int mValue;

  DisplayFilterType(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static DisplayFilterType fromValue(int value) {
    for (DisplayFilterType candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in DisplayFilterType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
