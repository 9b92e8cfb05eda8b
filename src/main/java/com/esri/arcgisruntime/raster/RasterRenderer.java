package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRasterRenderer;

/**
 * Contains methods and properties for a Renderer.
 *
 */
public abstract class RasterRenderer {

    /**
     * Subclasses keep their own typed reference to the same native renderer and override
     * getInternal to return it.
     */
    private final CoreRasterRenderer mCoreRasterRenderer;

    /**
     * Constructs a <code>RasterRenderer</code> object.
     *
     * @param coreRasterRenderer an instance of a class that inherits CoreRasterRenderer {@link CoreRasterRenderer}
     *
     */
    public RasterRenderer(CoreRasterRenderer coreRasterRenderer) {
        mCoreRasterRenderer = coreRasterRenderer;
    }

    /**
     * Gets the internal implementation of {@link RasterRenderer}.
     *
     * @return the internal implementation
     *
     */
    public CoreRasterRenderer getInternal() {
        return mCoreRasterRenderer;
    }
}
