/*
 * Converts two row filter modes, ALL and RELATEDONLY, to and from codes 0 and 1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum TableRowFilter {
  ALL(0),
  RELATEDONLY(1);

  private final int mValue;

  TableRowFilter(int value) {
    mValue = value;
  }

  public static TableRowFilter fromValue(int value) {
    var found = (TableRowFilter)null;
    for (var e : TableRowFilter.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    // An unmatched code, for example 2, throws here rather than defaulting to ALL.
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreDestinationTableRowFilter.values()");
    }
    return found;
  }

  public int getValue() {
    return mValue;
  }
}
