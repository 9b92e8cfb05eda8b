package com.esri.arcgisruntime.internal.jni;

/**
 * Who can access a portal item. The integer codes are passed to and from native code.
 */
public enum PortalAccess {
  PRIVATE(0),
  ORGANIZATION(1),
  PUBLIC(2),
  SHARED(3),
  UNKNOWN(-1);

  private final int mValue;

  PortalAccess(int value) {
    mValue = value;
  }

  /**
   * Scans values() for the code; an unknown code throws.
   */
  public static PortalAccess fromValue(int value) {
    for (PortalAccess candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in PortalAccess.values()");
  }

  public int getValue() {
    return mValue;
  }
}
