/*
 * Converts between two graphics rendering modes and their integer codes, DYNAMIC as 0 and STATIC
 * as 1, through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum GraphicsRenderingMode
{
  DYNAMIC(0),
  STATIC(1);
  
  private final int mValue;

  private GraphicsRenderingMode(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Walks values() comparing each getValue result, so fromValue(1) returns STATIC. Any value other
   * than 0 or 1 raises UnsupportedOperationException, and the message names the rejected code.
   */
  public static com.esri.arcgisruntime.internal.jni.GraphicsRenderingMode fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.GraphicsRenderingMode[] arrayOfGraphicsRenderingMode = values();
    int i = arrayOfGraphicsRenderingMode.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.GraphicsRenderingMode localObject = arrayOfGraphicsRenderingMode[j];
      if (paramInt == localObject.getValue())
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreGraphicsRenderingMode.values()");
  }

  public int getValue()
  {
    return this.mValue;
  }
}
