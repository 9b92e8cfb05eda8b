/*
 * Maps three service area polygon detail levels to codes 0 to 2 and converts both ways with
 * fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum ServiceAreaPolygonDetail
{
  GENERALIZED(0),
  STANDARD(1),
  HIGH(2);
  
  private final int mValue;

  private ServiceAreaPolygonDetail(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Returns the constant whose getValue matches, so fromValue(2) gives HIGH. A code of 3 or a
   * negative code throws UnsupportedOperationException, and the message includes that code.
   */
  public static ServiceAreaPolygonDetail fromValue(int paramInt)
  {
    ServiceAreaPolygonDetail[] arrayOfServiceAreaPolygonDetail = values();
    int i = arrayOfServiceAreaPolygonDetail.length;
    for (int j = 0; j < i; j++)
    {
      ServiceAreaPolygonDetail localObject = arrayOfServiceAreaPolygonDetail[j];
      if (paramInt == localObject.getValue())
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreServiceAreaPolygonDetail.values()");
  }

  public int getValue()
  {
    return this.mValue;
  }
}
