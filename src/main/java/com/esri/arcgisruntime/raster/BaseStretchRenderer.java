package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreBaseStretchRenderer;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Base class of raster renderers that apply a stretch.
 */

public abstract class BaseStretchRenderer extends RasterRenderer {
    /**
     * Kept as its own field with the subclass core type, so getInternal can return the narrower
     * type without a cast.
     */
    private final CoreBaseStretchRenderer mCoreBaseStretchRenderer;
    /**
     * Fixed at construction and never re-read from the core object, so it reflects what the
     * subclass passed in.
     */
    private final StretchParameters mStretchParameters;
    private List<Double> mGammas;

    @Override
    public CoreBaseStretchRenderer getInternal() {
        return mCoreBaseStretchRenderer;
    }

    public BaseStretchRenderer(CoreBaseStretchRenderer coreBaseStretchRenderer, StretchParameters stretchParameters) {
        super(coreBaseStretchRenderer);
        this.mCoreBaseStretchRenderer = coreBaseStretchRenderer;
        this.mStretchParameters = stretchParameters;
    }
    /**
     * Gets the list of gamma values used to stretch the raster.
     *
     * @return A List of Doubles
     *
     */
    public List<Double> getGammas() {
        if (mGammas == null) {
            // The list is built once and cached; later getters return this same list even if the
            // core gammas change.
            mGammas = ListConverter.toList(mCoreBaseStretchRenderer.getGammas());
        }
        return mGammas;
    }

    /**
     * Gets the stretch parameters of the stretch function.
     *
     * @return stretchParameters of the stretch function.
     */
    public StretchParameters getStretchParameters() {
        return mStretchParameters;
    }

    /**
     * Gets a value indicating whether the renderer estimates statistics.
     *
     * @return true if statistics are estimated.
     */
    public boolean isEstimateStatistics() {
        return mCoreBaseStretchRenderer.isEstimateStatistics();
    }
}
