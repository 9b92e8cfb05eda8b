package com.esri.arcgisruntime.internal.jni;

/**
 * The association role of a utility asset type. The integer codes are passed to and from native code.
 */
public enum AssociationRole {
  NONE(0),
  CONTAINER(1),
  STRUCTURE(2);

  private final int mValue;

  AssociationRole(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static AssociationRole fromValue(int value) {
    for (AssociationRole candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in AssociationRole.values()");
  }

  public int getValue() {
    return mValue;
  }
}
