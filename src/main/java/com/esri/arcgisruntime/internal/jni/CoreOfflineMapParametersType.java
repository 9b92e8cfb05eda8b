/*
 * Decodes native integer codes into offline map parameter kinds with fromValue; without a getter,
 * the mapping is one-way from int to constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Specifies the type of OfflineMapParameters.
 */
public enum CoreOfflineMapParametersType {
    /**
     * UNKNOWN takes -1, so valid codes run from -1 to 2 and fromValue(-1) returns UNKNOWN rather
     * than throwing.
     */
    UNKNOWN(-1),
    GENERATEGEODATABASE(0),
    EXPORTVECTORTILES(1),
    EXPORTTILECACHE(2),;
    public static CoreOfflineMapParametersType fromValue(int value) {
        CoreOfflineMapParametersType enumValue = null;
        for (CoreOfflineMapParametersType v : CoreOfflineMapParametersType.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreOfflineMapParametersType.values()");
        }
        return enumValue;
    }
    private final int mValue;

    CoreOfflineMapParametersType(int value) {
        mValue = value;
    }
}
