package com.esri.arcgisruntime.internal.jni;

/**
 * What deleting one side of a utility association does to the other. The integer codes are passed to and from native code.
 */
public enum AssociationDeletionSemantic {
  CASCADE(0),
  RESTRICTED(1);

  private final int mValue;

  AssociationDeletionSemantic(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static AssociationDeletionSemantic fromValue(int value) {
    for (AssociationDeletionSemantic candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in AssociationDeletionSemantic.values()");
  }

  public int getValue() {
    return mValue;
  }
}
