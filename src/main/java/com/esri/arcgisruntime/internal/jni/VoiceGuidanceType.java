package com.esri.arcgisruntime.internal.jni;

/**
 * The kinds of voice guidance of a route tracker. The native codes of its constants are not known in
 * this tree, so it has none yet: fromValue throws for every code until they are added.
 */
public enum VoiceGuidanceType {
  ;

  private final int mValue;

  VoiceGuidanceType(int value) {
    mValue = value;
  }

  public static VoiceGuidanceType fromValue(int value) {
    for (VoiceGuidanceType candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in VoiceGuidanceType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
