package com.esri.arcgisruntime.internal.jni;

/**
 * Represents possible types of Raster Renderer.
 */
public enum i8_2 {
    /**
     * Codes 0 to 5 are stored, but this enum has no accessor or lookup for them.
     */
    RASTERRENDERER(0),
    BLENDRENDERER(1),
    COLORMAPRENDERER(2),
    HILLSHADERENDERER(3),
    RGBRENDERER(4),
    STRETCHRENDERER(5),;
    private final int mValue;

    i8_2(int value) {
        mValue = value;
    }
}
