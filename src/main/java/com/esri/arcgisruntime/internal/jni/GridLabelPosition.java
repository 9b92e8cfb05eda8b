/*
 * Associates seven grid label positions with codes 0 to 6. fromValue converts a code to its
 * constant, and getValue converts a constant to its code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum GridLabelPosition
{
  GEOGRAPHIC(0),
  BOTTOMLEFT(1),
  BOTTOMRIGHT(2),
  TOPLEFT(3),
  TOPRIGHT(4),
  CENTER(5),
  ALLSIDES(6);
  
  private final int mValue;

  private GridLabelPosition(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Linear scan in declaration order: fromValue(6) returns ALLSIDES and fromValue(0) returns
   * GEOGRAPHIC, while 7 or a negative code throws UnsupportedOperationException.
   */
  public static com.esri.arcgisruntime.internal.jni.GridLabelPosition fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.GridLabelPosition[] arrayOfGridLabelPosition = values();
    int i = arrayOfGridLabelPosition.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.GridLabelPosition localObject = arrayOfGridLabelPosition[j];
      if (paramInt == localObject.getValue())
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreGridLabelPosition.values()");
  }

  public int getValue()
  {
    return this.mValue;
  }
}
