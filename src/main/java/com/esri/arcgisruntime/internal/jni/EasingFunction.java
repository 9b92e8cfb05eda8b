package com.esri.arcgisruntime.internal.jni;

/**
 * The animation curves of a viewpoint animation. The native codes of its constants are not known in
 * this tree, so it has none yet: fromValue throws for every code until they are added.
 */
public enum EasingFunction {
  ;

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
