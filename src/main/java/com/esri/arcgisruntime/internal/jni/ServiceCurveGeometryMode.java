/*
 * Links three curve geometry modes to integer codes 0 to 2 and converts between them through
 * fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum ServiceCurveGeometryMode
{
  DENSIFYCURVES(0),
  FETCHCURVES(1),
  TRUECURVECLIENT(2);
  
  private final int mValue;

  private ServiceCurveGeometryMode(int paramInt)
  {
    this.mValue = paramInt;
  }

  /**
   * Scans in declaration order: fromValue(1) returns FETCHCURVES and fromValue(2) returns
   * TRUECURVECLIENT. Any code outside 0 to 2 throws UnsupportedOperationException.
   */
  public static ServiceCurveGeometryMode fromValue(int paramInt)
  {
    ServiceCurveGeometryMode[] arrayOfServiceCurveGeometryMode = values();
    int i = arrayOfServiceCurveGeometryMode.length;
    for (int j = 0; j < i; j++)
    {
      ServiceCurveGeometryMode localObject = arrayOfServiceCurveGeometryMode[j];
      if (paramInt == localObject.getValue())
        return localObject;
    }
    throw new UnsupportedOperationException("Value " + paramInt + " not found in CoreServiceCurveGeometryMode.values()");
  }

  public int getValue()
  {
    return this.mValue;
  }
}
