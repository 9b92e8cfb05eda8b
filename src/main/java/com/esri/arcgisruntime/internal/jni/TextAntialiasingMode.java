package com.esri.arcgisruntime.internal.jni;

/**
 * How text is antialiased in a service document. The integer codes are passed to and from native code.
 */
public enum TextAntialiasingMode {
  NONE(0),
  NORMAL(1),
  FORCE(2);

  private final int mValue;

  TextAntialiasingMode(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static TextAntialiasingMode fromValue(int value) {
    for (TextAntialiasingMode candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in TextAntialiasingMode.values()");
  }

  public int getValue() {
    return mValue;
  }
}
