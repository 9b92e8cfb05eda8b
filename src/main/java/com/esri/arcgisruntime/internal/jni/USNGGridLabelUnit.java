/*
 * Converts two grid label units to and from integer codes, KILOMETERSMETERS as 0 and METERS as 1,
 * using fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum USNGGridLabelUnit
{
  KILOMETERSMETERS(0),
  METERS(1);
  
  private final int mValue;

  private USNGGridLabelUnit(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Walks values() comparing getValue, so fromValue(1) returns METERS. Any code other than 0 or 1
   * raises UnsupportedOperationException carrying that code.
   */
  public static com.esri.arcgisruntime.internal.jni.USNGGridLabelUnit fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.USNGGridLabelUnit[] arrayOfUSNGGridLabelUnit = values();
    int i = arrayOfUSNGGridLabelUnit.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.USNGGridLabelUnit localObject = arrayOfUSNGGridLabelUnit[j];
      if (paramInt == localObject.getValue())
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreUSNGGridLabelUnit.values()");
  }

  public int getValue()
  {
    return this.mValue;
  }
}
