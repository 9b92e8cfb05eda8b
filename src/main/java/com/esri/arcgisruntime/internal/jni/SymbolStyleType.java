/*
 * Maps codes -1, 0 and 1 to symbol style kinds; the code is private with no getter, read only by
 * fromValue's scan.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SymbolStyleType {
  UNKNOWN(-1), DICTIONARYSYMBOLSTYLE(0), SYMBOLSTYLE(1);
  
  SymbolStyleType(int value) {
    this.mValue = value;
  }

  public static SymbolStyleType fromValue(int value) {
    SymbolStyleType result = null;
    SymbolStyleType[] all = values();
    int length = all.length;

    for(int i = 0; i < length; ++i) {
      SymbolStyleType candidate = all[i];
      if (value == candidate.mValue) {
        result = candidate;
        break;
      }
    }

    // -1 returns UNKNOWN; any code outside -1 to 1, such as 2, throws here.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolStyleType.values()");
    } else {
      return result;
    }
  }

  private final int mValue;
}
