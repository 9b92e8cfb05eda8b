/*
 * Pairs three font decoration constants with integer codes 0 to 2 and converts in both directions
 * through fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum FontDecoration
{
  LINETHROUGH(0),
  NONE(1),
  UNDERLINE(2);
  
  private final int mValue;

  private FontDecoration(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Matches through getValue rather than the field. NONE has code 1, not 0, so fromValue(0)
   * returns LINETHROUGH, and 3 throws UnsupportedOperationException.
   */
  public static com.esri.arcgisruntime.internal.jni.FontDecoration fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.FontDecoration[] arrayOfFontDecoration = values();
    int i = arrayOfFontDecoration.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.FontDecoration localObject = arrayOfFontDecoration[j];
      if (paramInt == localObject.getValue())
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreFontDecoration.values()");
  }

  public int getValue()
  {
    return this.mValue;
  }
}
