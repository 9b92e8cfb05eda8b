package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CorePercentClipStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;

/**
 * Represents percent-clip stretch parameters of a {@link StretchRenderer} for a {@link com.esri.arcgisruntime.mapping.layers.RasterLayer}.
 *
 */
public final class PercentClipStretchParameters implements StretchParameters {

    /**
     * Min and max are copied once at construction, so the getters never call into the native
     * object afterwards.
     */
    private final double mMin;
    private final double mMax;
    private final CorePercentClipStretchParameters mCorePercentClipStretchParameters;

    /**
     * Constructs a <code>PercentClipStretchParameters</code> object with the min and max percentage values specified.
     *
     * @param min the minimum percentage to stretch with respect to the whole data range
     * @param max the maximum percentage to stretch with respect to the whole data range
     */
    public PercentClipStretchParameters(double min, double max) {
        // The values are handed on as given; nothing here checks their range or that min does not
        // exceed max.
        mCorePercentClipStretchParameters = new CorePercentClipStretchParameters(min, max);
        mMin = min;
        mMax = max;
    }

    private PercentClipStretchParameters(CorePercentClipStretchParameters corePercentClipStretchParameters){
        mCorePercentClipStretchParameters = corePercentClipStretchParameters;
        // When wrapping a native object the values are read from it so the getters agree with what
        // the native side holds.
        mMin = corePercentClipStretchParameters.getMin();
        mMax = corePercentClipStretchParameters.getMax();
    }

    /**
     * Creates a new {@link PercentClipStretchParameters} instance around the given input internal
     * {@link CorePercentClipStretchParameters} instance.
     *
     * @param corePercentClipStretchParameters the input CorePercentClipStretchParameters instance
     * @return a PercentClipStretchParameters instance, or {@code null} if the input is {@code null}
     */
    public static PercentClipStretchParameters createFromInternal (CorePercentClipStretchParameters corePercentClipStretchParameters) {
        // A null core object yields null rather than an exception.
        return (corePercentClipStretchParameters != null) ? new PercentClipStretchParameters(corePercentClipStretchParameters) : null;
    }

    @Override
    public CoreStretchParameters getInternal() {
        return mCorePercentClipStretchParameters;
    }

    /**
     * Gets the maximum value of the stretch.
     *
     * @return the maximum
     */
    public double getMax() {
        return mMax;
    }

    /**
     * Gets the minimum value of the stretch.
     *
     * @return the minimum
     */
    public double getMin() {
        return mMin;
    }
}
