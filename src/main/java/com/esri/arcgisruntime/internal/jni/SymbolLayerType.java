/*
 * Decodes codes -1 to 9 into symbol layer kinds, with -1 as UNKNOWN; it has no getValue, so the
 * mapping only runs one way.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SymbolLayerType {
  UNKNOWN(-1),
  SYMBOLLAYER(0),
  MARKERSYMBOLLAYER(1),
  VECTORMARKERSYMBOLLAYER(2),
  STROKESYMBOLLAYER(3),
  SOLIDSTROKESYMBOLLAYER(4),
  PICTUREMARKERSYMBOLLAYER(5),
  FILLSYMBOLLAYER(6),
  SOLIDFILLSYMBOLLAYER(7),
  PICTUREFILLSYMBOLLAYER(8),
  HATCHFILLSYMBOLLAYER(9);

  private final int mValue;

  SymbolLayerType(int value) {
    mValue = value;
  }

  /**
   * Scans all eleven constants in declaration order; fromValue(9) returns HATCHFILLSYMBOLLAYER,
   * while fromValue(10) throws UnsupportedOperationException.
   */
  public static SymbolLayerType fromValue(int value) {
    var found = (SymbolLayerType)null;
    for (var e : SymbolLayerType.values()) {
      if (value == e.mValue) {
        found = e;
        break;
      }
    }
    if (found == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreSymbolLayerType.values()");
    }
    return found;
  }
}
