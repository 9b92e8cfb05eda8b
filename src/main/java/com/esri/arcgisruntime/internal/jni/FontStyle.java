/*
 * Maps three font styles to integer codes 0 to 2 and back: fromValue searches for a code, and
 * getValue exposes each constant's code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum FontStyle
{
  ITALIC(0),
  NORMAL(1),
  OBLIQUE(2);
  
  private final int mValue;

  private FontStyle(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * NORMAL sits at code 1, so fromValue(1) returns NORMAL and fromValue(0) returns ITALIC. Any
   * code outside 0 to 2 throws UnsupportedOperationException.
   */
  public static com.esri.arcgisruntime.internal.jni.FontStyle fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.FontStyle[] arrayOfFontStyle = values();
    int i = arrayOfFontStyle.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.FontStyle localObject = arrayOfFontStyle[j];
      if (paramInt == localObject.getValue())
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreFontStyle.values()");
  }

  public int getValue()
  {
    return this.mValue;
  }
}
