/*
 * Assigns ten KML graphic kinds the integer codes -1 through 8, with UNKNOWN at -1 and NONE at 0,
 * and converts codes back through fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum KMLGraphicType
{
  UNKNOWN(-1),
  NONE(0),
  POINT(1),
  POLYLINE(2),
  POLYGON(3),
  EXTRUDEDPOINT(4),
  EXTRUDEDPOLYLINE(5),
  EXTRUDEDPOLYGON(6),
  MODEL(7),
  MULTIGEOMETRY(8);
  
  private final int mValue;

  private KMLGraphicType(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Compares mValue directly because this enum declares no getter. fromValue(8) returns
   * MULTIGEOMETRY, and fromValue(9) throws UnsupportedOperationException.
   */
  public static com.esri.arcgisruntime.internal.jni.KMLGraphicType fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.KMLGraphicType[] arrayOfKMLGraphicType = values();
    int i = arrayOfKMLGraphicType.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.KMLGraphicType localObject = arrayOfKMLGraphicType[j];
      if (paramInt == localObject.mValue)
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreKMLGraphicType.values()");
  }
}
