/*
 * Maps the two font weights to fixed integer codes and back, rejecting any code it does not know.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Indicates the font weight.
 */
public enum FontWeight {
  BOLD(0),
  NORMAL(1);

  /**
   * Scans values() for the first matching code; an unmatched code such as 5 throws
   * UnsupportedOperationException rather than returning null.
   */
  public static FontWeight fromValue(int value) {
    FontWeight result = null;
    for(FontWeight elem : FontWeight.values()) {
      if(value == elem.getValue()) {
        result = elem;
        break;
      }
    }

    if(result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreFontWeight.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }

  private FontWeight(int value) {
    mValue = value;
  }

  private final int mValue;
}
