/*
 * Maps two array kinds to integer codes 0 and 1. fromValue scans the constants in declaration
 * order and returns the one whose code matches; any other integer throws
 * UnsupportedOperationException.
 */
package com.esri.arcgisruntime.internal.jni;

public enum ArrayType
{
  ARRAY(0),
  ARRAYOBSERVABLE(1);
  
  /**
   * fromValue reads this code directly, because this enum declares no getter for it.
   */
  private final int mValue;

  private ArrayType(int paramInt)
  {
    this.mValue = paramInt;
  }

  public static com.esri.arcgisruntime.internal.jni.ArrayType fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.ArrayType[] arrayOfArrayType = values();
    int i = arrayOfArrayType.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.ArrayType localObject = arrayOfArrayType[j];
      if (paramInt == localObject.mValue)
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreArrayType.values()");
  }
}
