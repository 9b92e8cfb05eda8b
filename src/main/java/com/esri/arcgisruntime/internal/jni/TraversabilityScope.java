/*
 * Converts three traversability scopes to and from codes 0 to 2 in both directions.
 */
package com.esri.arcgisruntime.internal.jni;

public enum TraversabilityScope {
  JUNCTIONSANDEDGES(0),
  JUNCTIONS(1),
  EDGES(2);

  private final int mValue;

  TraversabilityScope(int value) {
    mValue = value;
  }

  public static TraversabilityScope fromValue(int value) {
    var found = (TraversabilityScope)null;
    for (var e : TraversabilityScope.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    // Reached when no constant matches, for example code 3; throwing here keeps fromValue from
    // returning null.
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraversabilityScope.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
