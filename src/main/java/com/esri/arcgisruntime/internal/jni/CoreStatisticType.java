/*
 * Maps statistic kinds to integer codes 0 to 6 in both directions, with fromValue searching
 * values() by code and getValue returning a constant's code.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Specifies the statistic to be computed.
 */
public enum CoreStatisticType {
    AVERAGE(0),
    COUNT(1),
    MAXIMUM(2),
    MINIMUM(3),
    STANDARDDEVIATION(4),
    SUM(5),
    VARIANCE(6),;
    public static CoreStatisticType fromValue(int value) {
        CoreStatisticType enumValue = null;
        for (CoreStatisticType v : CoreStatisticType.values()) {
            // Exact match on the stored code: fromValue(4) returns STANDARDDEVIATION and
            // fromValue(7) falls through to the exception below.
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreStatisticType.values()");
        }
        return enumValue;
    }
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    CoreStatisticType(int value) {
        mValue = value;
    }
}
