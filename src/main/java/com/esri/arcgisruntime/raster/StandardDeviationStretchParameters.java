package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreStandardDeviationStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;

/**
 * Represents standard deviation stretch parameters of a {@link StretchRenderer} for a {@link com.esri.arcgisruntime.mapping.layers.RasterLayer}.
 *
 */
public final class StandardDeviationStretchParameters implements StretchParameters {

    /**
     * The factor is copied once so getFactor never calls into the native object.
     */
    private final double mFactor;
    private final CoreStandardDeviationStretchParameters mCoreStandardDeviationStretchParameters;

    /**
     * Constructs a <code>StandardDeviationStretchParameters</code> object.
     *
     * @param standardDeviationFactor the number of standard deviations to use when stretching the display
     */
    public StandardDeviationStretchParameters(double standardDeviationFactor) {
        // The factor is passed on unchecked; zero or negative values are left to the native side.
        mCoreStandardDeviationStretchParameters = new CoreStandardDeviationStretchParameters(standardDeviationFactor);
        mFactor = standardDeviationFactor;
    }

    private StandardDeviationStretchParameters(CoreStandardDeviationStretchParameters coreStandardDeviationStretchParameters){
        mCoreStandardDeviationStretchParameters = coreStandardDeviationStretchParameters;
        // When wrapping a native object the factor is read from it so the getter agrees with the
        // native state.
        mFactor = coreStandardDeviationStretchParameters.getFactor();
    }

    public static StandardDeviationStretchParameters createFromInternal(CoreStandardDeviationStretchParameters coreStandardDeviationStretchParameters) {
        return (coreStandardDeviationStretchParameters != null) ? new StandardDeviationStretchParameters(coreStandardDeviationStretchParameters) : null;
    }

    /**
     * Gets the number of standard deviations to use when stretching the display.
     *
     * @return the standard deviation stretch factor
     */
    public double getFactor() {
        return mFactor;
    }

    @Override
    public CoreStretchParameters getInternal() {
        return mCoreStandardDeviationStretchParameters;
    }
}
