/*
 * Gives two grid indicator types fixed integer codes that can be read only through getValue. This
 * enum offers no lookup from a code to a constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum GridIndicatorType
{
  LATITUDEBANDINDICATORS(0),
  NORTHSOUTHINDICATORS(1);
  
  private final int mValue;

  private GridIndicatorType(int paramInt)
  {
    this.mValue = paramInt;
  }

  public int getValue()
  {
    return this.mValue;
  }
}
