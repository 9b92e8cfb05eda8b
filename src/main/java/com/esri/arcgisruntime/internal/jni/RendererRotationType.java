package com.esri.arcgisruntime.internal.jni;

/**
 * How a renderer reads rotation values. The integer codes are passed to and from native code.
 */
public enum RendererRotationType {
  ARITHMETIC(0),
  GEOGRAPHIC(1);

  private final int mValue;

  RendererRotationType(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static RendererRotationType fromValue(int value) {
    for (RendererRotationType candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in RendererRotationType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
