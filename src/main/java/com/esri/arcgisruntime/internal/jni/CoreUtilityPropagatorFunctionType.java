/*
 * Converts propagator function kinds to and from integer codes, using fromValue for lookup by code
 * and getValue for the code of a constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Specify a propagator type or function.
 */
public enum CoreUtilityPropagatorFunctionType {
    /**
     * Codes start at 1, so ordinal() is one less than mValue and fromValue(0) throws.
     */
    BITWISEAND(1),
    MAX(2),
    MIN(3),;
    public static CoreUtilityPropagatorFunctionType fromValue(int value) {
        CoreUtilityPropagatorFunctionType enumValue = null;
        for (CoreUtilityPropagatorFunctionType v : CoreUtilityPropagatorFunctionType.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityPropagatorFunctionType.values()");
        }
        return enumValue;
    }
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    CoreUtilityPropagatorFunctionType(int value) {
        mValue = value;
    }
}
