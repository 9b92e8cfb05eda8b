/*
 * Converts four renderer normalization types to and from integer codes 0 to 3 through getValue and
 * fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum RendererNormalizationType
{
  BYFIELD(0),
  BYLOG(1),
  BYPERCENTOFTOTAL(2),
  NONE(3);
  
  private final int mValue;

  private RendererNormalizationType(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * NONE has the last code, 3, not 0. So fromValue(0) returns BYFIELD, fromValue(3) returns NONE,
   * and anything outside 0 to 3 throws UnsupportedOperationException.
   */
  public static com.esri.arcgisruntime.internal.jni.RendererNormalizationType fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.RendererNormalizationType[] arrayOfRendererNormalizationType = values();
    int i = arrayOfRendererNormalizationType.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.RendererNormalizationType localObject = arrayOfRendererNormalizationType[j];
      if (paramInt == localObject.getValue())
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreRendererNormalizationType.values()");
  }

  public int getValue()
  {
    return this.mValue;
  }
}
