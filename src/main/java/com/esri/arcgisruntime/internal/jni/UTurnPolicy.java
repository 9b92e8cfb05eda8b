package com.esri.arcgisruntime.internal.jni;

/**
 * Indicates where U-turns are allowed.
 */
public enum UTurnPolicy {
  /**
   * U-turns are not allowed.
   */
  NOTALLOWED(0),
  /**
   * Allow U-turns only at dead ends.
   */
  ALLOWEDATDEADENDS(1),
  /**
   * Allow U-turns only at intersections.
   */
  ALLOWEDATINTERSECTIONS(2),
  /**
   * Allow U-turns either at dead ends or intersections.
   */
  ALLOWEDATDEADENDSANDINTERSECTIONS(3);

  /**
   * Looks up a policy from its native value, 0 to 3; anything outside that range throws, so
   * callers never receive null.
   */
  public static UTurnPolicy fromValue(int value) {
    UTurnPolicy result = null;
    for(UTurnPolicy elem : UTurnPolicy.values()) {
      if(value == elem.getValue()) {
        result = elem;
        break;
      }
    }

    if(result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreUTurnPolicy.values()");
    }

    return result;
  }

  /**
   * Returns the native code for this policy, which must stay paired with the native enum's
   * numbering.
   */
  public int getValue() {
    return mValue;
  }

  private UTurnPolicy(int value) {
    mValue = value;
  }

  private final int mValue;
}
