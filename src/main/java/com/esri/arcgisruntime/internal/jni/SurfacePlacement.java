/*
 * Maps surface placement modes to integer codes and back through fromValue and getValue. DRAPED
 * and DRAPEDBILLBOARDED share code 0.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SurfacePlacement
{
  DRAPED(0),
  DRAPEDBILLBOARDED(0),
  ABSOLUTE(1),
  RELATIVE(2),
  RELATIVETOSCENE(3),
  DRAPEDFLAT(4);
  
  private final int mValue;

  private SurfacePlacement(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Returns the first match in declaration order, so fromValue(0) always yields DRAPED and never
   * DRAPEDBILLBOARDED. fromValue(4) yields DRAPEDFLAT, and 5 throws UnsupportedOperationException.
   */
  public static com.esri.arcgisruntime.internal.jni.SurfacePlacement fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.SurfacePlacement[] arrayOfSurfacePlacement = values();
    int i = arrayOfSurfacePlacement.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.SurfacePlacement localObject = arrayOfSurfacePlacement[j];
      if (paramInt == localObject.getValue())
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreSurfacePlacement.values()");
  }

  public int getValue()
  {
    return this.mValue;
  }
}
