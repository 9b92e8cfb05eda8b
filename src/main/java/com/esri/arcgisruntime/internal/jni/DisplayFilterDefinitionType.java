package com.esri.arcgisruntime.internal.jni;

/**
 * Type tags of native display filter definitions. The integer codes are passed to and from native code.
 */
public enum DisplayFilterDefinitionType {
  SCALEDISPLAYFILTERDEFINITION(0),
  MANUALDISPLAYFILTERDEFINITION(1);

  private final int mValue;

  DisplayFilterDefinitionType(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static DisplayFilterDefinitionType fromValue(int value) {
    for (DisplayFilterDefinitionType candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in DisplayFilterDefinitionType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
