/*
 * Holds two datum transformation kinds keyed by the integer codes 1 and 2, and fromValue turns a
 * code into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum DatumTransformationType
{
  GEOGRAPHICTRANSFORMATION(1),
  HORIZONTALVERTICALTRANSFORMATION(2);
  
  private final int mValue;

  private DatumTransformationType(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Codes start at 1, so fromValue(0) finds no match and throws UnsupportedOperationException,
   * while fromValue(2) returns HORIZONTALVERTICALTRANSFORMATION.
   */
  public static com.esri.arcgisruntime.internal.jni.DatumTransformationType fromValue(int paramInt)
  {
    DatumTransformationType[] arrayOfDatumTransformationType = values();
    int i = arrayOfDatumTransformationType.length;
    for (int j = 0; j < i; j++)
    {
      DatumTransformationType localObject = arrayOfDatumTransformationType[j];
      if (paramInt == localObject.mValue)
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreDatumTransformationType.values()");
  }
}
