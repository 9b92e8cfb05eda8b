package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreFenceRuleType enumeration.
 */
public enum FenceRuleType {

  /**
   * Entering the fence.
   */
  ENTER(0),

  /**
   * Exiting the fence.
   */
  EXIT(1),

  /**
   * Entering or exiting the fence.
   */
  ENTEROREXIT(2);

  /**
   * Returns the rule for a native code; ENTEROREXIT is its own code 2, not a combination of 0 and
   * 1.
   */
  public static FenceRuleType fromValue(int pValue) {
    FenceRuleType retType = null;
    for (FenceRuleType type : FenceRuleType.values()) {
      if (pValue == type.mValue) {
        retType = type;
        break;
      }
    }
    // Any code outside 0 to 2 throws UnsupportedOperationException.
    if (retType == null) {
      throw new UnsupportedOperationException(
          "Value " + pValue + " not found in CoreFenceRuleType.values()");
    }
    return retType;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  FenceRuleType(int pValue) {
    mValue = pValue;
  }
}
