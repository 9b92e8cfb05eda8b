/*
 * Maps the two symbol anchor placement modes to the codes 0 and 1 and back, throwing on any other
 * code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SymbolAnchorPlacementMode {
  RELATIVE(0),
  ABSOLUTE(1);

  /**
   * Walks values() in declaration order and stops at the first match; -1 or 2 would throw.
   */
  public static SymbolAnchorPlacementMode fromValue(int value) {
    SymbolAnchorPlacementMode result = null;
    for(SymbolAnchorPlacementMode elem : SymbolAnchorPlacementMode.values()) {
      if(value == elem.getValue()) {
        result = elem;
        break;
      }
    }

    if(result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolAnchorPlacementMode.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }

  private SymbolAnchorPlacementMode(int value) {
    mValue = value;
  }

  private final int mValue;
}
