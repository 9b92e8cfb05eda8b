package com.esri.arcgisruntime.internal.jni;

/**
 * How much of each feature a query loads. The codes follow the order of the public
 * ServiceFeatureTable.QueryFeatureFields, as the other option enums here do.
 */
public enum CoreFeatureLoadMode {
  IDSONLY(0),
  MINIMUM(1),
  LOADALL(2);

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
