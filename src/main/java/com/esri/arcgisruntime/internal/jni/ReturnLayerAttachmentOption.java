package com.esri.arcgisruntime.internal.jni;

/**
 * Which layers keep their attachments when a map is taken offline. The integer codes are passed to and from native code.
 */
public enum ReturnLayerAttachmentOption {
  ALLLAYERS(0),
  READONLYLAYERS(1),
  EDITABLELAYERS(2),
  NONE(3);

  private final int mValue;

  ReturnLayerAttachmentOption(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static ReturnLayerAttachmentOption fromValue(int value) {
    for (ReturnLayerAttachmentOption candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in ReturnLayerAttachmentOption.values()");
  }

  public int getValue() {
    return mValue;
  }
}
