/*
 * Maps codes -1 to 15 to popup date formats; fromValue scans values() for the constant whose
 * getValue matches and getValue returns that code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum PopupDateFormat {
  UNKNOWN(-1), DAYSHORTMONTHYEAR(0), LONGDATE(1), LONGMONTHDAYYEAR(2), LONGMONTHYEAR(3), SHORTDATE(4), SHORTDATELE(5), SHORTDATELELONGTIME(6), SHORTDATELELONGTIME24(7), SHORTDATELESHORTTIME(8), SHORTDATELESHORTTIME24(9),
  SHORTDATELONGTIME(10), SHORTDATELONGTIME24(11), SHORTDATESHORTTIME(12), SHORTDATESHORTTIME24(13), SHORTMONTHYEAR(14), YEAR(15);
  public static PopupDateFormat fromValue(int value) {
    PopupDateFormat mEnum = null;
    for (PopupDateFormat oEnum : PopupDateFormat.values()) {
      if (value == oEnum.getValue()) {
        mEnum = oEnum;
        break;
      }
    }
    // -1 is a valid code returning UNKNOWN; codes below -1 or above 15, such as 16, throw
    // UnsupportedOperationException instead of returning null.
    if (mEnum == null)
      throw new UnsupportedOperationException("Value " + value + " not found in CorePopupDateFormat.values()");
    return mEnum;
  }

  public int getValue() {
    return mValue;
  }

  private final int mValue;

  PopupDateFormat(int value) {
    this.mValue = value;
  }
}
