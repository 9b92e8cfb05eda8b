package com.esri.arcgisruntime.internal.jni;

/**
 * The status of an extension licence. The native codes of its constants are not known in
 * this tree, so it has none yet: fromValue throws for every code until they are added.
 */
public enum LicenseStatus {
  ;

  private final int mValue;

  LicenseStatus(int value) {
    mValue = value;
  }

  public static LicenseStatus fromValue(int value) {
    for (LicenseStatus candidate : values()) {
      if (candidate.mValue == value) {
        return candidate;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in LicenseStatus.values()");
  }

  public int getValue() {
    return mValue;
  }
}
