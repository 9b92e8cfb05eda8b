/*
 * Converts integer codes to query options via a linear search over values(); getValue returns the
 * code back.
 */
package com.esri.arcgisruntime.internal.jni;

public enum GenerateLayerQueryOption {
  UNKNOWN(-1), ALL(0), NONE(1), USEFILTER(2);
  public static GenerateLayerQueryOption fromValue(int value) {
    GenerateLayerQueryOption mEnum = null;
    for (GenerateLayerQueryOption oEnum : GenerateLayerQueryOption.values()) {
      if (value == oEnum.getValue()) {
        mEnum = oEnum;
        break;
      }
    }
    // -1 is a real code and returns UNKNOWN; only unlisted codes such as 3 reach this throw.
    if (mEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGenerateLayerQueryOption.values()");
    return mEnum;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  GenerateLayerQueryOption(int value) {
    this.mValue = value;
  }
}
