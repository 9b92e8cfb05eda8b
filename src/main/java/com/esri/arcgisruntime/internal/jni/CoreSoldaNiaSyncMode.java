/*
 * Converts sync mode constants to and from integer codes: fromValue scans values() for a constant
 * with the given code and getValue returns the code.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Specifies the utility network synchronization mode.
 */
public enum CoreSoldaNiaSyncMode {
    NONE(0),
    SYNCSYSTEMTABLES(1),;
    public static CoreSoldaNiaSyncMode fromValue(int value) {
        CoreSoldaNiaSyncMode enumValue = null;
        for (CoreSoldaNiaSyncMode v : CoreSoldaNiaSyncMode.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        // Only 0 and 1 match; any other code throws UnsupportedOperationException.
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSoldaNiaSyncMode.values()");
        }
        return enumValue;
    }
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    CoreSoldaNiaSyncMode(int value) {
        mValue = value;
    }
}
