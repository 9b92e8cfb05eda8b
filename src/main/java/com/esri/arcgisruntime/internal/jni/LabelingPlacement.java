/*
 * Assigns each label placement an integer code, two of them negative, and resolves a code back to
 * its constant by a linear search.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LabelingPlacement {
  /**
   * AUTOMATIC and UNKNOWN sit below zero, so codes are not ordinal positions: LINEABOVEAFTER has
   * ordinal 2 but code 0.
   */
  AUTOMATIC(-2),
  UNKNOWN(-1),
  LINEABOVEAFTER(0),
  LINEABOVEALONG(1),
  LINEABOVEBEFORE(2),
  LINEABOVEEND(3),
  LINEABOVESTART(4),
  LINEBELOWAFTER(5),
  LINEBELOWALONG(6),
  LINEBELOWBEFORE(7),
  LINEBELOWEND(8),
  LINEBELOWSTART(9),
  LINECENTERAFTER(10),
  LINECENTERALONG(11),
  LINECENTERBEFORE(12),
  LINECENTEREND(13),
  LINECENTERSTART(14),
  POINTABOVECENTER(15),
  POINTABOVELEFT(16),
  POINTABOVERIGHT(17),
  POINTBELOWCENTER(18),
  POINTBELOWLEFT(19),
  POINTBELOWRIGHT(20),
  POINTCENTERCENTER(21),
  POINTCENTERLEFT(22),
  POINTCENTERRIGHT(23),
  POLYGONALWAYSHORIZONTAL(24);

  /**
   * Scans all 27 constants; a code outside -2 to 24 throws UnsupportedOperationException.
   */
  public static LabelingPlacement fromValue(int value) {
    LabelingPlacement result = null;
    for(LabelingPlacement elem : LabelingPlacement.values()) {
      if(value == elem.getValue()) {
        result = elem;
        break;
      }
    }

    if(result == null) {
      throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelingPlacement.values()");
    }

    return result;
  }

  public int getValue() {
    return mValue;
  }

  private LabelingPlacement(int value) {
    mValue = value;
  }

  private final int mValue;
}
