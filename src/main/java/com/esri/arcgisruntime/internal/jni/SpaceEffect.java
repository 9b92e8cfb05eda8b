/*
 * Two space effects, coded 0 and 1, converted both ways through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SpaceEffect {
  STARS(0), TRANSPARENT(1);

  private final int mValue;

  SpaceEffect(int value) {
    mValue = value;
  }

  public static SpaceEffect fromValue(int value) {
    for (SpaceEffect type : values()) {
      if (value == type.mValue) {
        return type;
      }
    }
    // Only 0 and 1 match, so any other code, for example 2, throws here.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreSpaceEffect.values()");
  }

  public int getValue() {
    return mValue;
  }
}
