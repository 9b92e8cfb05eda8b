/*
 * Maps codes -1 to 13 to symbol kinds, with 0 onward in declaration order. fromValue scans
 * values() comparing the private code, which has no getter.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SymbolType {
  UNKNOWN(-1), SIMPLEFILLSYMBOL(0), SIMPLELINESYMBOL(1), SIMPLEMARKERSYMBOL(2), PICTUREMARKERSYMBOL(3), TEXTSYMBOL(4), SIMPLEMARKERSCENESYMBOL(5), MODELSCENESYMBOL(6), DISTANCECOMPOSITESCENESYMBOL(7),
  UNSUPPORTEDSYMBOL(8), COMPOSITESYMBOL(9), PICTUREFILLSYMBOL(10), MULTILAYERPOINTSYMBOL(11), MULTILAYERPOLYLINESYMBOL(12), MULTILAYERPOLYGONSYMBOL(13);
  SymbolType(int value) {
    this.mValue = value;
  }

  public static SymbolType fromValue(int value) {
    SymbolType result = null;
    SymbolType[] all = values();
    int length = all.length;

    for(int i = 0; i < length; ++i) {
      SymbolType candidate = all[i];
      if (value == candidate.mValue) {
        result = candidate;
        break;
      }
    }

    // fromValue(-1) gives UNKNOWN and fromValue(8) gives UNSUPPORTEDSYMBOL; only codes outside -1
    // to 13, such as 14, reach this throw.
    if (result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolType.values()");
    } else {
      return result;
    }
  }

  private final int mValue;
}
