package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreMinMaxStretchParameters;
import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.List;

/**
 * Sets the upper and lower stretch values based on user specified values.
 */
public final class MinMaxStretchParameters implements StretchParameters {
    private final CoreMinMaxStretchParameters mCoreMinMaxStretchParameters;
    private List<Double> mMaxValues;
    private List<Double> mMinValues;

    /**
     * Parameters to use with the MinMaxStretch. For each band, the raster is stretched
     * between the specified minimum and maximum values.
     *
     * @param minValues The list of minimum values.
     * @param maxValues The list of maximum values.
     */
    public MinMaxStretchParameters(List<Double> minValues, List<Double> maxValues) {
        // Both lists must be non-null; their lengths are not compared here, so the core receives
        // them as given.
        ArgumentChecks.checkNotNull(minValues, "minValues");
        ArgumentChecks.checkNotNull(maxValues, "maxValues");
        mCoreMinMaxStretchParameters =
                new CoreMinMaxStretchParameters(
                        ElementFactory.createTypedArray(minValues, Double.class),
                        ElementFactory.createTypedArray(maxValues, Double.class));
    }

    /**
     * Internal MinMaxStretchParameters constructor.
     */
    private MinMaxStretchParameters(CoreMinMaxStretchParameters coreMinMaxStretchParameters) {
        // Wraps an existing core object; the min and max lists are read from it lazily.
        this.mCoreMinMaxStretchParameters = coreMinMaxStretchParameters;
    }

    /**
     * Returns an initialized MinMaxStretchParameters object using the core object created by the
     * underlying JNI functions.
     */
    public static MinMaxStretchParameters createFromInternal(CoreMinMaxStretchParameters coreMinMaxStretchParameters) {
        return (coreMinMaxStretchParameters != null ) ? new MinMaxStretchParameters(coreMinMaxStretchParameters) : null;
    }

    /**
     * Returns an equivalent core object used internally to make calls for generating results.
     */
    @Override
    public CoreStretchParameters getInternal() {
        return mCoreMinMaxStretchParameters;
    }

    /**
     * Gets the list of maximum values for each band.
     *
     * @return A List of Double with maximum values for each band.
     */
    public List<Double> getMaxValues() {
        if (mMaxValues == null) {
            // Converted once and cached; the parameters have no setters, so the cached list stays
            // current.
            mMaxValues = ListConverter.toList(mCoreMinMaxStretchParameters.getMaxValues());
        }
        return mMaxValues;
    }

    /**
     * Gets the list of minimum values for each band.
     *
     * @return A List of Double with minimum values for each band.
     */
    public List<Double> getMinValues() {
        if (mMinValues == null) {
            mMinValues = ListConverter.toList(mCoreMinMaxStretchParameters.getMinValues());
        }
        return mMinValues;
    }
}
