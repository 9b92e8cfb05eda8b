package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRasterFunction;

/**
 * A function that makes a raster from other rasters and values, read from a raster function template.
 */
public final class RasterFunction {

  private final CoreRasterFunction mCoreRasterFunction;

  private RasterFunctionArguments mArguments;

  /**
   * Creates a raster function from a template file.
   *
   * @param path the path of the template
   */
  public RasterFunction(String path) {
    this(new CoreRasterFunction(path));
  }

  private RasterFunction(CoreRasterFunction coreRasterFunction) {
    mCoreRasterFunction = coreRasterFunction;
  }

  public static RasterFunction fromJson(String json) {
    return createFromInternal(CoreRasterFunction.fromJson(json));
  }

  public static RasterFunction createFromInternal(CoreRasterFunction coreRasterFunction) {
    return coreRasterFunction != null ? new RasterFunction(coreRasterFunction) : null;
  }

  /**
   * Gets the arguments of the function, to be set before the function is used.
   *
   * @return the arguments
   */
  public RasterFunctionArguments getArguments() {
    if (mArguments == null) {
      mArguments = RasterFunctionArguments.createFromInternal(mCoreRasterFunction.getArguments());
    }
    return mArguments;
  }

  public CoreRasterFunction getInternal() {
    return mCoreRasterFunction;
  }
}
