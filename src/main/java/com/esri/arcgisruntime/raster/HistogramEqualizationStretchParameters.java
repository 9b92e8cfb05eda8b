package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreHistogramEqualizationStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;

/*
 * Stretch parameters for a histogram equalization stretch.
 */
public final class HistogramEqualizationStretchParameters implements StretchParameters {
    /**
     * Left empty by the default constructor; this class offers no setters to fill it.
     */
    private final CoreHistogramEqualizationStretchParameters mCoreHistogramEqualizationStretchParameters;

    /**
     * HistogramEqualizationStretchParameters constructor. Create an empty HistogramEqualizationStretchParameters
     * object.
     */
    public HistogramEqualizationStretchParameters() {
        // Creates core parameters with defaults, since the constructor takes no arguments.
        mCoreHistogramEqualizationStretchParameters = new CoreHistogramEqualizationStretchParameters();
    }

    /**
     * Internal HistogramEqualizationStretchParameters constructor
     */
    private HistogramEqualizationStretchParameters(CoreHistogramEqualizationStretchParameters coreHistogramEqualizationStretchParameters) {
        this.mCoreHistogramEqualizationStretchParameters = coreHistogramEqualizationStretchParameters;
    }

    /**
     * Returns an initialized HistogramEqualizationStretchParameters object using the core object created by the
     * underlying JNI functions.
     */
    public static HistogramEqualizationStretchParameters createFromInternal(
            CoreHistogramEqualizationStretchParameters coreHistogramEqualizationStretchParameters) {
        // A null core object gives null.
        return (coreHistogramEqualizationStretchParameters == null) ? null :
                new HistogramEqualizationStretchParameters(coreHistogramEqualizationStretchParameters);
    }

    /**
     * Returns an equivalent core object used internally to make calls for generating results.
     */
    @Override
    public CoreStretchParameters getInternal() {
        // Returned as the base core type so that it matches the StretchParameters interface.
        return mCoreHistogramEqualizationStretchParameters;
    }

}
