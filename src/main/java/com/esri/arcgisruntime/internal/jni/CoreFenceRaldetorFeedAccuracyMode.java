/*
 * Pairs each fence accuracy mode with an integer code; fromValue scans values() to go from code to
 * constant and getValue gives the code back, so fromValue(m.getValue()) returns m for each
 * constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Represents the fence behavior in relation to accounting for location accuracy.
 */
public enum CoreFenceRaldetorFeedAccuracyMode {
    USEGEOMETRY(0),
    USEGEOMETRYWITHACCURACY(1),;
    public static CoreFenceRaldetorFeedAccuracyMode fromValue(int value) {
        CoreFenceRaldetorFeedAccuracyMode enumValue = null;
        for (CoreFenceRaldetorFeedAccuracyMode v : CoreFenceRaldetorFeedAccuracyMode.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        // Any code other than 0 or 1 lands here and raises UnsupportedOperationException rather
        // than returning null.
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceRaldetorFeedAccuracyMode.values()");
        }
        return enumValue;
    }
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    CoreFenceRaldetorFeedAccuracyMode(int value) {
        mValue = value;
    }
}
