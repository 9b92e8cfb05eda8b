package com.esri.arcgisruntime.internal.jni;

/**
 * Type tags of native geometry builders. The integer codes are passed to and from native code.
 */
public enum GeometryBuilderType {
  ENVELOPEBUILDER(0),
  MULTIPOINTBUILDER(1),
  POINTBUILDER(2),
  POLYGONBUILDER(3),
  POLYLINEBUILDER(4);

  private final int mValue;

  GeometryBuilderType(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static GeometryBuilderType fromValue(int value) {
    for (GeometryBuilderType candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in GeometryBuilderType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
