package com.esri.arcgisruntime.internal.jni;

/**
 * The basemap styles a native map, scene or basemap is created from. The native codes of its constants are not known in
 * this tree, so it has none yet: fromValue throws for every code until they are added.
 */
public enum BasemapStyle {
  ;

  private final int mValue;

  BasemapStyle(int value) {
    mValue = value;
  }

  public static BasemapStyle fromValue(int value) {
    for (BasemapStyle candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in BasemapStyle.values()");
  }

  public int getValue() {
    return mValue;
  }
}
