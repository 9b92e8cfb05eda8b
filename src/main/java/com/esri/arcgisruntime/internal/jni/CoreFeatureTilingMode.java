/*
 * Maps the integer codes 0 and 1 to ENABLEDWHENSUPPORTED and DISABLED; getValue() gives a
 * constant's code, and fromValue(int) searches values() for the constant whose code matches.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreFeatureTilingMode {
    ENABLEDWHENSUPPORTED(0),
    DISABLED(1)

    ;

    private final int mValue;

    public int getValue() {
        return mValue;
    }

    public static CoreFeatureTilingMode fromValue(int value) {
        CoreFeatureTilingMode result = null;
        for (CoreFeatureTilingMode featureTilingMode : values()) {
            if (value == featureTilingMode.getValue()) {
                result = featureTilingMode;
                break;
            }
        }

        // Any code other than 0 or 1, for example 2, leaves result null and throws.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTilingMode.values()");
        }

        return result;
    }

    CoreFeatureTilingMode(int value) {
        mValue = value;
    }
}
