package com.esri.arcgisruntime.internal.jni;

/**
 * The older basemap types a native map or scene is created from. The native codes of its constants are not known in
 * this tree, so it has none yet: fromValue throws for every code until they are added.
 */
public enum BasemapType {
  ;

  private final int mValue;

  BasemapType(int value) {
    mValue = value;
  }

  public static BasemapType fromValue(int value) {
    for (BasemapType candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in BasemapType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
