/*
 * Six association types, coded 1 through 6, converted both ways through fromValue and getValue;
 * the codes start at 1, not 0.
 */
package com.esri.arcgisruntime.internal.jni;

public enum UtilityAssociationType {
  CONNECTIVITY(1), CONTAINMENT(2), ATTACHMENT(3), JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE(4), JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN(
      5), JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE(6);

  private final int mValue;

  UtilityAssociationType(int value) {
    mValue = value;
  }

  /**
   * Linear search over values(), so fromValue(0) throws because no constant carries the code 0.
   */
  public static UtilityAssociationType fromValue(int value) {
    for (UtilityAssociationType type : values()) {
      if (value == type.mValue) {
        return type;
      }
    }
    throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationType.values()");
  }

  public int getValue() {
    return mValue;
  }
}
