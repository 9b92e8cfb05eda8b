/*
 * Builds a native blend renderer from an elevation raster, six value vectors, a color ramp and
 * numeric shading and stretch settings, and reads those inputs back. It extends
 * CoreHillshadeRenderer and stores its result in the inherited handle. The constructor turns each
 * nullable wrapper into its handle, using 0 for null, and passes everything in a single native
 * call. The getters wrap the returned handles as CoreColorRamp, CoreRaster or CoreArray objects.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreBlendRenderer extends CoreHillshadeRenderer {

  private static native long nativeCreateWithParameters(long handle, long address, long address2, long address3,
                                                        long address4, long address5, long address6, long handle2,
                                                        double double1, double double2, double double3, int value,
                                                        double double4, double double5, int int1);

  private static native long nativeGetColorRamp(long handle);

  private static native long nativeGetElevationRaster(long handle);

  private static native long nativeGetGammas(long handle);

  private static native long nativeGetNoDataValues(long handle);

  private static native long nativeGetOutputMaxValues(long handle);

  private static native long nativeGetOutputMinValues(long handle);

  private static native long nativeGetSourceMaxValues(long handle);

  private static native long nativeGetSourceMinValues(long handle);

  /**
   * Private no-argument constructor. Shown code never calls it.
   */
  private CoreBlendRenderer() {
  }

  /**
   * Vectors are matched by position: coreVector1 through coreVector6 become gammas, noDataValues,
   * outputMaxValues, outputMinValues, sourceMaxValues and sourceMinValues, in that order. Swapping
   * two of them still compiles but sends their values to the wrong native slot.
   */
  public CoreBlendRenderer(CoreRaster coreRaster, CoreVector coreVector1, CoreVector coreVector2,
                           CoreVector coreVector3, CoreVector coreVector4, CoreVector coreVector5,
                           CoreVector coreVector6, CoreColorRamp colorRamp, double azimuth, double altitude,
                           double elevationToMapUnitsMultiplier, SlopeType stretchType, double stretchMinimum,
                           double stretchMaximum, int numberOfStandardDeviations) {
    super();

    // Every handle starts at 0, so any null argument reaches the native call as 0 instead of
    // throwing.
    long raster = 0;
    if (coreRaster != null) {
      raster = coreRaster.getHandle();
    }

    long gammas = 0;
    if (coreVector1 != null) {
      gammas = coreVector1.getHandle();
    }

    long noDataValues = 0;
    if (coreVector2 != null) {
      noDataValues = coreVector2.getHandle();
    }

    long outputMaxValues = 0;
    if (coreVector3 != null) {
      outputMaxValues = coreVector3.getHandle();
    }

    long outputMinValues = 0;
    if (coreVector4 != null) {
      outputMinValues = coreVector4.getHandle();
    }

    long sourceMaxValues = 0;
    if (coreVector5 != null) {
      sourceMaxValues = coreVector5.getHandle();
    }

    long sourceMinValues = 0;
    if (coreVector6 != null) {
      sourceMinValues = coreVector6.getHandle();
    }

    long colorRampHandle = 0;
    if (colorRamp != null) {
      colorRampHandle = colorRamp.getHandle();
    }

    // Arguments must stay in this order to match nativeCreateWithParameters. stretchType must be
    // non-null, since getValue is called on it.
    this.handle = nativeCreateWithParameters(raster, gammas, noDataValues, outputMaxValues, outputMinValues,
        sourceMaxValues, sourceMinValues, colorRampHandle, azimuth, altitude,
        elevationToMapUnitsMultiplier, stretchType.getValue(), stretchMinimum, stretchMaximum,
        numberOfStandardDeviations);
  }

  public CoreColorRamp getColorRamp() {
    return CoreColorRamp.fromHandle(nativeGetColorRamp(this.getHandle()));
  }

  public CoreRaster getElevationRaster() {
    // The raster handle is wrapped with fromHandleByType rather than fromHandle.
    return CoreRaster.fromHandleByType(nativeGetElevationRaster(this.getHandle()));
  }

  public CoreArray getGammas() {
    // Each value list comes back as a CoreArray wrapping the returned native handle.
    return CoreArray.fromHandle(nativeGetGammas(this.getHandle()));
  }

  public CoreArray getNoDataValues() {
    return CoreArray.fromHandle(nativeGetNoDataValues(this.getHandle()));
  }

  public CoreArray getOutputMaxValues() {
    return CoreArray.fromHandle(nativeGetOutputMaxValues(this.getHandle()));
  }

  public CoreArray getOutputMinValues() {
    return CoreArray.fromHandle(nativeGetOutputMinValues(this.getHandle()));
  }

  public CoreArray getSourceMaxValues() {
    return CoreArray.fromHandle(nativeGetSourceMaxValues(this.getHandle()));
  }

  public CoreArray getSourceMinValues() {
    return CoreArray.fromHandle(nativeGetSourceMinValues(this.getHandle()));
  }
}
