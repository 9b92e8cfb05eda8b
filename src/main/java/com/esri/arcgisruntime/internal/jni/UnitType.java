/*
 * Decodes codes -1 to 2 into unit kinds, with -1 as UNKNOWN; it has no getValue, so it only
 * decodes.
 */
package com.esri.arcgisruntime.internal.jni;

public enum UnitType {
  UNKNOWN(-1),
  LINEARUNIT(0),
  ANGULARUNIT(1),
  AREAUNIT(2);

  private final int mValue;

  UnitType(int value) {
    mValue = value;
  }

  public static UnitType fromValue(int value) {
    var found = (UnitType)null;
    for (var e : UnitType.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    // Unlisted codes such as 3 throw here instead of mapping to UNKNOWN.
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreUnitType.values()");
    }
    return found;
  }
}
