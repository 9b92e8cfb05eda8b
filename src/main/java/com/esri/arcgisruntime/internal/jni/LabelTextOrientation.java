/*
 * Translates three label text orientations to and from integer codes 0 to 2 using fromValue and
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LabelTextOrientation
{
  AUTOMATIC(0),
  DIRECTION(1),
  SCREEN(2);
  
  private final int mValue;

  private LabelTextOrientation(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Returns the first constant whose getValue equals the argument, so fromValue(2) gives SCREEN.
   * Codes below 0 or above 2 throw UnsupportedOperationException, and the message includes the
   * rejected number.
   */
  public static com.esri.arcgisruntime.internal.jni.LabelTextOrientation fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.LabelTextOrientation[] arrayOfLabelTextOrientation = values();
    int i = arrayOfLabelTextOrientation.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.LabelTextOrientation localObject = arrayOfLabelTextOrientation[j];
      if (paramInt == localObject.getValue())
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreLabelTextOrientation.values()");
  }

  public int getValue()
  {
    return this.mValue;
  }
}
