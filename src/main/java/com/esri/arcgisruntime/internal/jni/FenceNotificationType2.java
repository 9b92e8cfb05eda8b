/*
 * Turns integer codes 0 and 1 into the ENTERED and EXITED constants through fromValue, which
 * compares the code against the value each constant stores at construction.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreFenceNotificationType enumeration.
 */
public enum FenceNotificationType2 {

  /**
   * The fence was entered.
   */
  ENTERED(0),

  /**
   * The fence was exited.
   */
  EXITED(1);

  public static FenceNotificationType2 fromValue(int pValue) {
    FenceNotificationType2 retType = null;
    for (FenceNotificationType2 type : FenceNotificationType2.values()) {
      // A code of 1 fails the test against ENTERED and matches EXITED.
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // Any other code, such as 2 or -1, ends here with an exception, so the method never returns
    // null.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreFenceNotificationType.values()");
    }
    return retType;
  }

  private final int mValue;

  FenceNotificationType2(int pValue) {
    mValue = pValue;
  }
}
