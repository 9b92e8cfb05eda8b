/*
 * Decodes native monitor status codes 0 to 3 into constants through fromValue, which scans
 * values() and returns the first constant whose code equals the argument; no getter is provided.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The Raldetor Monitor status reporting possible states.
 */
public enum CoreRaldetorMonitorStatus {
    STOPPED(0),
    STARTING(1),
    STARTED(2),
    FAILEDTOSTART(3),;
    public static CoreRaldetorMonitorStatus fromValue(int value) {
        CoreRaldetorMonitorStatus enumValue = null;
        for (CoreRaldetorMonitorStatus v : CoreRaldetorMonitorStatus.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        // Codes outside 0 to 3, such as 4, throw here.
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreRaldetorMonitorStatus.values()");
        }
        return enumValue;
    }
    private final int mValue;

    CoreRaldetorMonitorStatus(int value) {
        mValue = value;
    }
}
