/*
 * Converts stop kinds to and from integer codes 0 to 2 via fromValue and getValue.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The type of stop.
 */
public enum CoreStopType {
    STOP(0),
    WAYPOINT(1),
    RESTBREAK(2),;
    /**
     * Scans values() in declaration order; fromValue(2) returns RESTBREAK, and any code outside 0
     * to 2 throws UnsupportedOperationException.
     */
    public static CoreStopType fromValue(int value) {
        CoreStopType enumValue = null;
        for (CoreStopType v : CoreStopType.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreStopType.values()");
        }
        return enumValue;
    }
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    CoreStopType(int value) {
        mValue = value;
    }
}
