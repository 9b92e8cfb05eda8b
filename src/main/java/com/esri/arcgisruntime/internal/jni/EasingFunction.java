package com.esri.arcgisruntime.internal.jni;

/**
 * The animation curves of a viewpoint animation: the one curve the API's AnimationCurve names.
 */
public enum EasingFunction {
  EASE_IN_OUT_SINE(0);

  private final int mValue;

  EasingFunction(int value) {
    mValue = value;
  }

  public static EasingFunction fromValue(int value) {
    for (EasingFunction candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in EasingFunction.values()");
  }

  public int getValue() {
    return mValue;
  }
}
