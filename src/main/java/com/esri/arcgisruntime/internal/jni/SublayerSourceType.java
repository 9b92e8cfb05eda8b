/*
 * Maps six sublayer source types to integer codes -1 through 4, with UNKNOWN at -1, and resolves
 * codes to constants through fromValue. This enum declares no getter.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SublayerSourceType
{
  UNKNOWN(-1),
  MAPSUBLAYERSOURCE(0),
  TABLEQUERYSUBLAYERSOURCE(1),
  TABLEJOINSUBLAYERSOURCE(2),
  TABLESUBLAYERSOURCE(3),
  RASTERSUBLAYERSOURCE(4);
  
  private final int mValue;

  private SublayerSourceType(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Compares mValue directly: fromValue(-1) returns UNKNOWN and fromValue(4) returns
   * RASTERSUBLAYERSOURCE, while 5 throws UnsupportedOperationException naming the code.
   */
  public static com.esri.arcgisruntime.internal.jni.SublayerSourceType fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.SublayerSourceType[] arrayOfSublayerSourceType = values();
    int i = arrayOfSublayerSourceType.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.SublayerSourceType localObject = arrayOfSublayerSourceType[j];
      if (paramInt == localObject.mValue)
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreSublayerSourceType.values()");
  }
}
