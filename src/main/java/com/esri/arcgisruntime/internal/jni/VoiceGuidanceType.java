package com.esri.arcgisruntime.internal.jni;

/**
 * The kinds of voice guidance of a route tracker. The native codes are taken to follow the order of the
 * public VoiceGuidance.Type constants.
 */
public enum VoiceGuidanceType {
  APPROACHINGMANEUVER(0),
  ATMANEUVER(1),
  APPROACHINGDESTINATION(2);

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
