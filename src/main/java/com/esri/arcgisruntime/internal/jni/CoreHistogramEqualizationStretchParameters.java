package com.esri.arcgisruntime.internal.jni;

/**
 * Histogram equalization stretch parameters; they have no values of their own.
 */
public class CoreHistogramEqualizationStretchParameters extends CoreStretchParameters {

    private static native long nativeCreate();

    public CoreHistogramEqualizationStretchParameters() {
        handle = nativeCreate();
    }
}
