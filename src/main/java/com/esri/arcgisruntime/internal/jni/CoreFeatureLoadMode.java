package com.esri.arcgisruntime.internal.jni;

/**
 * How much of each feature a query loads. The native codes of its constants are not known in
 * this tree, so it has none yet: fromValue throws for every code until they are added.
 */
public enum CoreFeatureLoadMode {
  ;

  private final int mValue;

  CoreFeatureLoadMode(int value) {
    mValue = value;
  }

  public static CoreFeatureLoadMode fromValue(int value) {
    for (CoreFeatureLoadMode candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureLoadMode.values()");
  }

  public int getValue() {
    return mValue;
  }
}
