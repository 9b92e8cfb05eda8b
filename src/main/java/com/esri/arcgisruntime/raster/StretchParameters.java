package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;

/**
 * How a stretch renderer spreads the pixel values of a raster over the range of the display.
 */
public interface StretchParameters {

  CoreStretchParameters getInternal();
}
