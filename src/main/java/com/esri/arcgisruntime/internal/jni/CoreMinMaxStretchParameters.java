package com.esri.arcgisruntime.internal.jni;

/**
 * Min max stretch parameters.
 */
public class CoreMinMaxStretchParameters extends CoreStretchParameters {

    // GETTERS

    /**
     * Gets the maximum values.
     *
     * @return the maximum values.
     */
    public CoreArray getMaxValues() { return CoreArray.fromHandle(nativeGetMaxValues(getHandle())); }

    /**
     * Gets the minimum values.
     *
     * @return the minimum values.
     */
    public CoreArray getMinValues() { return CoreArray.fromHandle(nativeGetMinValues(getHandle())); }

    /**
     * Constructor with parameters.
     */
    public CoreMinMaxStretchParameters(CoreVector minValues, CoreVector maxValues) {
        // The vectors are passed by getAddress(), not getHandle(). A null vector becomes 0.
        handle = nativeCreateWithMinValuesAndMaxValues(minValues != null ? minValues.getHandle() : 0, maxValues != null ? maxValues.getHandle() : 0);
    }

    // JNI GETTERS

    private static native long nativeGetMaxValues(long nativeHandle);
    private static native long nativeGetMinValues(long nativeHandle);
    private static native long nativeCreateWithMinValuesAndMaxValues(long minVector, long maxVector);

    /**
     * Leaves handle unset. It is not called by any code shown here.
     */
    private CoreMinMaxStretchParameters() {}
}
