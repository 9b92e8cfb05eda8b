/*
 * Associates eighteen date and time format constants with the contiguous integer codes 0 through
 * 17. fromValue turns a code back into its constant, and this enum declares no getter for the
 * other direction.
 */
package com.esri.arcgisruntime.internal.jni;

public enum DateTimeFormat
{
  DAYSHORTMONTHYEAR(0),
  LONGDATE(1),
  LONGMONTHDAYYEAR(2),
  LONGMONTHYEAR(3),
  SHORTDATE(4),
  SHORTDATELE(5),
  SHORTDATELELONGTIME(6),
  SHORTDATELELONGTIME24(7),
  SHORTDATELESHORTTIME(8),
  SHORTDATELESHORTTIME24(9),
  SHORTDATELONGTIME(10),
  SHORTDATELONGTIME24(11),
  SHORTDATESHORTTIME(12),
  SHORTDATESHORTTIME24(13),
  SHORTMONTHYEAR(14),
  YEAR(15),
  LONGTIME(16),
  SHORTTIME(17);
  
  private final int mValue;

  private DateTimeFormat(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Scans the constants in declaration order, comparing mValue. Because the codes equal the
   * ordinals here, fromValue(17) yields SHORTTIME and fromValue(18) throws
   * UnsupportedOperationException.
   */
  public static com.esri.arcgisruntime.internal.jni.DateTimeFormat fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.DateTimeFormat[] arrayOfDateTimeFormat = values();
    int i = arrayOfDateTimeFormat.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.DateTimeFormat localObject = arrayOfDateTimeFormat[j];
      if (paramInt == localObject.mValue)
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreDateTimeFormat.values()");
  }
}
