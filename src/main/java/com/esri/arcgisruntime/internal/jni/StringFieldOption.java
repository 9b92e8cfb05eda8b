package com.esri.arcgisruntime.internal.jni;

/**
 * How a popup shows a string field. The integer codes are passed to and from native code.
 */
public enum StringFieldOption {
  UNKNOWN(-1),
  SINGLELINE(0),
  MULTILINE(1),
  RICHTEXT(2);

  private final int mValue;

  StringFieldOption(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static StringFieldOption fromValue(int value) {
    for (StringFieldOption candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in StringFieldOption.values()");
  }

  public int getValue() {
    return mValue;
  }
}
