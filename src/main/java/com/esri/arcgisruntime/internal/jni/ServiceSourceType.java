package com.esri.arcgisruntime.internal.jni;

/**
 * The source type of the service of a feature layer. The native codes of its constants are not known in
 * this tree, so it has none yet: fromValue throws for every code until they are added.
 */
public enum ServiceSourceType {
  ;

  private final int mValue;

  ServiceSourceType(int value) {
    mValue = value;
  }

  public static ServiceSourceType fromValue(int value) {
    for (ServiceSourceType candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in ServiceSourceType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
