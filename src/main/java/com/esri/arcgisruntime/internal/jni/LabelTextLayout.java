/*
 * Links five label text layouts to integer codes 0 to 4 and converts both ways through fromValue
 * and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LabelTextLayout
{
  AUTOMATIC(0),
  HORIZONTAL(1),
  PERPENDICULAR(2),
  STRAIGHT(3),
  FOLLOWFEATURE(4);
  
  private final int mValue;

  private LabelTextLayout(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Searches values() in order for a matching getValue, so fromValue(4) returns FOLLOWFEATURE. The
   * code 5 has no constant and raises UnsupportedOperationException with that code in its message.
   */
  public static com.esri.arcgisruntime.internal.jni.LabelTextLayout fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.LabelTextLayout[] arrayOfLabelTextLayout = values();
    int i = arrayOfLabelTextLayout.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.LabelTextLayout localObject = arrayOfLabelTextLayout[j];
      if (paramInt == localObject.getValue())
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreLabelTextLayout.values()");
  }

  public int getValue()
  {
    return this.mValue;
  }
}
