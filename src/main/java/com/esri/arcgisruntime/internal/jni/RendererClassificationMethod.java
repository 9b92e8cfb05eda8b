/*
 * Pairs seven renderer classification methods with integer codes 0 to 6 and turns codes back into
 * constants through fromValue. No getter is declared for the reverse direction.
 */
package com.esri.arcgisruntime.internal.jni;

public enum RendererClassificationMethod
{
  DEFINEDINTERVAL(0),
  EQUALINTERVAL(1),
  GEOMETRICALINTERVAL(2),
  NATURALBREAKS(3),
  QUANTILE(4),
  STANDARDDEVIATION(5),
  MANUAL(6);
  
  private final int mValue;

  private RendererClassificationMethod(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Linear search over values() reading mValue: fromValue(3) returns NATURALBREAKS and
   * fromValue(6) returns MANUAL, while 7 throws UnsupportedOperationException naming the value.
   */
  public static com.esri.arcgisruntime.internal.jni.RendererClassificationMethod fromValue(int paramInt)
  {
    com.esri.arcgisruntime.internal.jni.RendererClassificationMethod[] arrayOfRendererClassificationMethod = values();
    int i = arrayOfRendererClassificationMethod.length;
    for (int j = 0; j < i; j++)
    {
      com.esri.arcgisruntime.internal.jni.RendererClassificationMethod localObject = arrayOfRendererClassificationMethod[j];
      if (paramInt == localObject.mValue)
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreRendererClassificationMethod.values()");
  }
}
