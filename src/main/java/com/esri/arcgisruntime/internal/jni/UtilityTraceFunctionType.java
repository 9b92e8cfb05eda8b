/*
 * Maps six utility trace functions to integer codes 1 through 6 and converts both ways through
 * fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum UtilityTraceFunctionType
{
  ADD(1),
  AVERAGE(2),
  COUNT(3),
  MAX(4),
  MIN(5),
  SUBTRACT(6);
  
  private final int mValue;

  private UtilityTraceFunctionType(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Codes start at 1, one above each constant's ordinal, so fromValue(0) throws
   * UnsupportedOperationException. fromValue(1) returns ADD, and fromValue(6) returns SUBTRACT.
   */
  public static com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType[] arrayOfUtilityTraceFunctionType = values();
    int i = arrayOfUtilityTraceFunctionType.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.UtilityTraceFunctionType localObject = arrayOfUtilityTraceFunctionType[j];
      if (paramInt == localObject.getValue())
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreUtilityTraceFunctionType.values()");
  }

  public int getValue()
  {
    return this.mValue;
  }
}
