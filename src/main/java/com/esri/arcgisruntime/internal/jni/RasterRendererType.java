/*
 * Six raster renderer kinds, each holding an integer code 0 to 5 set by the constructor, with no
 * lookup or getter.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Represents possible types of Raster Renderer.
 */
public enum RasterRendererType {
    RASTERRENDERER(0),
    BLENDRENDERER(1),
    COLORMAPRENDERER(2),
    HILLSHADERENDERER(3),
    RGBRENDERER(4),
    STRETCHRENDERER(5),;
    private final int mValue;

    RasterRendererType(int value) {
        mValue = value;
    }
}
