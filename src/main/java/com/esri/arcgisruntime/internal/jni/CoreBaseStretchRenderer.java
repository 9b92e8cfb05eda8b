/*
 * Adds stretch-renderer reads to the raster renderer wrapper by passing the inherited handle to
 * native functions for the estimate-statistics flag and the gammas array.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreBaseStretchRenderer extends CoreRasterRenderer
{

  private static native boolean nativeGetEstimateStatistics(long handle);

  private static native long nativeGetGammas(long handle);

  public boolean getEstimateStatistics() {
    return nativeGetEstimateStatistics(getHandle());
  }

  public CoreArray getGammas() {
    return CoreArray.fromHandle(nativeGetGammas(getHandle()));
  }

  private static native boolean nativeIsEstimateStatistics(long handle);

  /**
   * Reads through nativeIsEstimateStatistics, not the native call that getEstimateStatistics uses.
   */
  public boolean isEstimateStatistics() {
    return nativeIsEstimateStatistics(getHandle());
  }
}
