/*
 * Maps KML geometry kinds to integer codes from -1 to 3, with UNKNOWN holding -1, and resolves
 * codes back to constants through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum KMLGeometryType
{
  UNKNOWN(-1),
  POINT(0),
  POLYLINE(1),
  POLYGON(2),
  MODEL(3);
  
  private final int mValue;

  private KMLGeometryType(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * UNKNOWN is itself a constant, so fromValue(-1) succeeds. Only codes outside -1 to 3, such as
   * 4, throw UnsupportedOperationException.
   */
  public static com.esri.arcgisruntime.internal.jni.KMLGeometryType fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.KMLGeometryType[] arrayOfKMLGeometryType = values();
    int i = arrayOfKMLGeometryType.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.KMLGeometryType localObject = arrayOfKMLGeometryType[j];
      if (paramInt == localObject.mValue)
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreKMLGeometryType.values()");
  }
}
