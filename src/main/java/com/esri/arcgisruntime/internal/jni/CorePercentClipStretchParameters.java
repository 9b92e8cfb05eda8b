/*
 * Holds native stretch parameters built from a min and a max value, which the getters read back
 * through the handle inherited from CoreStretchParameters.
 */
package com.esri.arcgisruntime.internal.jni;

public class CorePercentClipStretchParameters extends CoreStretchParameters
{
  private static native long nativeCreateWithMinAndMax(double min, double max);
  
  private static native double nativeGetMin(long handle);
  public double getMin()
  {
    return nativeGetMin(getHandle());
  }
  
  private static native double nativeGetMax(long handle);
  public double getMax()
  {
    return nativeGetMax(getHandle());
  }
  
  /**
   * Creates no native object.
   */
  private CorePercentClipStretchParameters()
  {
    
  }
  
  public CorePercentClipStretchParameters(double min, double max)
  {
    handle = nativeCreateWithMinAndMax(min, max);
  }
}
