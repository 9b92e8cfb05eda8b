/*
 * Maps four location statuses to codes 0 to 3 and resolves codes to constants with fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LocationStatus
{
  NOTLOCATED(0),
  ONCLOSEST(1),
  ONCLOSESTNOTRESTRICTED(2),
  NOTREACHED(3);
  
  private final int mValue;

  private LocationStatus(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Reads mValue directly because no getter is declared. fromValue(3) returns NOTREACHED, and
   * fromValue(4) throws UnsupportedOperationException.
   */
  public static com.esri.arcgisruntime.internal.jni.LocationStatus fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.LocationStatus[] arrayOfLocationStatus = values();
    int i = arrayOfLocationStatus.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.LocationStatus localObject = arrayOfLocationStatus[j];
      if (paramInt == localObject.mValue)
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreLocationStatus.values()");
  }
}
