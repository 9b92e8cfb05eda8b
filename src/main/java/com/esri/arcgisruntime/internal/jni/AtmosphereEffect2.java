/*
 * Translates integer codes 0 to 2 into atmosphere effect constants, and getValue gives the code
 * back, so every constant round-trips.
 */
package com.esri.arcgisruntime.internal.jni;

public enum AtmosphereEffect2
{
  NONE(0),
  HORIZONONLY(1),
  REALISTIC(2);
  
  private final int mValue;

  private AtmosphereEffect2(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Linear search over values(): for example, fromValue(1) returns HORIZONONLY, while 3 or -1
   * throws UnsupportedOperationException.
   */
  public static AtmosphereEffect2 fromValue(int paramInt)
  {
    AtmosphereEffect2[] arrayOfAtmosphereEffect = values();
    int i = arrayOfAtmosphereEffect.length;
    for (int j = 0; j < i; j++)
    {
      AtmosphereEffect2 localObject = arrayOfAtmosphereEffect[j];
      if (paramInt == localObject.getValue())
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreAtmosphereEffect.values()");
  }

  public int getValue()
  {
    return this.mValue;
  }
}
