/*
 * Builds a native RGB stretch renderer from Java wrappers, with or without pansharpening, and
 * reads back its band indexes, weights, pansharpen type and panchromatic raster. Each wrapper
 * argument is turned into its handle, with null sent as 0. Each getter wraps the handle or int
 * that the native side returns.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRGBRenderer extends CoreBaseStretchRenderer {
  
  private CoreRGBRenderer() {
  }
  
  public CoreRGBRenderer(CoreStretchParameters stretchParameters, CoreVector bandIndexes,
      CoreVector weights, boolean isGammaValueSet) {
    handle = CoreRGBRenderer.nativeCreateWithStretchParameters(
        stretchParameters != null ? stretchParameters.getHandle() : 0,
            bandIndexes != null ? bandIndexes.getHandle() : 0,
            weights != null ? weights.getHandle() : 0, 
            isGammaValueSet);
  }
  
  public CoreRGBRenderer(CoreStretchParameters stretchParameters, CoreVector bandIndexes,
      CoreVector weights, boolean isGammaValueSet, PansharpenType pansharpenType,
          CoreRaster panchromaticRaster, CoreVector panchromaticBandWeights) {
    // pansharpenType is dereferenced for its int value, so unlike the other arguments it must not
    // be null.
    handle = CoreRGBRenderer.nativeCreateWithStretchParametersAndPansharpenType(
        stretchParameters != null ? stretchParameters.getHandle() : 0,
            bandIndexes != null ? bandIndexes.getHandle() : 0,
            weights != null ? weights.getHandle() : 0, 
            isGammaValueSet, 
            pansharpenType.getValue(),
            panchromaticRaster != null ? panchromaticRaster.getHandle() : 0,
            panchromaticBandWeights != null ? panchromaticBandWeights.getHandle() : 0);
  }
  
  private static native long nativeCreateWithStretchParameters(long stretchParameters, 
      long bandIndexes, long weights, boolean isGammaValueSet);
  
  private static native long nativeCreateWithStretchParametersAndPansharpenType(long stretchParameters, 
      long bandIndexes, long weights, boolean isGammaValueSet, int panSharpenType,
      long panchromaticRaster, long panchromaticBandIndexes);
  
  private static native long nativeGetBandIndexes(long handle);
  
  private static native int nativeGetPansharpenType(long handle);
  
  private static native long nativeGetPanchromaticRaster(long handle);
  
  private static native long nativeGetWeights(long handle);
  
  /**
   * Band indexes and weights are returned as CoreArray, while the constructors take them as
   * CoreVector.
   */
  public CoreArray getBandIndexes() { 
    return CoreArray.fromHandle(nativeGetBandIndexes(getHandle())); }
  public PansharpenType getPansharpenType() { 
    return PansharpenType.fromValue(nativeGetPansharpenType(getHandle())); }
  public CoreRaster getPanchromaticRaster() {
    // fromHandleByType picks the wrapper class from the native raster type, so an image service
    // raster or another raster subtype comes back as its own subclass.
    return CoreRaster.fromHandleByType(nativeGetPanchromaticRaster(getHandle())); }
  public CoreArray getWeights() { return CoreArray.fromHandle(nativeGetWeights(getHandle())); }
  
}
