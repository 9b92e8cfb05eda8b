/*
 * Converts three group visibility modes to and from codes 0 to 2, through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum GroupVisibilityMode {
  INDEPENDENT(0),
  INHERITED(1),
  EXCLUSIVE(2);

  private final int mValue;

  GroupVisibilityMode(int value) {
    mValue = value;
  }

  /**
   * Linear scan of values(); fromValue(2) returns EXCLUSIVE, while fromValue(3) finds nothing and
   * throws.
   */
  public static GroupVisibilityMode fromValue(int value) {
    var found = (GroupVisibilityMode)null;
    for (var e : GroupVisibilityMode.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreGroupVisibilityMode.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
