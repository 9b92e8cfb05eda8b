/*
 * Associates pixel data types with integer codes -1 through 10, with UNKNOWN taking -1, and
 * converts codes back to constants with fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum PixelType
{
  UNKNOWN(-1),
  UINT1(0),
  UINT2(1),
  UINT4(2),
  UINT8(3),
  INT8(4),
  UINT16(5),
  INT16(6),
  UINT32(7),
  INT32(8),
  FLOAT32(9),
  FLOAT64(10);
  
  private final int mValue;

  private PixelType(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Each code is one less than its constant's ordinal, so fromValue(0) yields UINT1, not UNKNOWN.
   * fromValue(10) yields FLOAT64, and 11 throws UnsupportedOperationException.
   */
  public static com.esri.arcgisruntime.internal.jni.PixelType fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.PixelType[] arrayOfPixelType = values();
    int i = arrayOfPixelType.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.PixelType localObject = arrayOfPixelType[j];
      if (paramInt == localObject.mValue)
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CorePixelType.values()");
  }
}
