/*
 * Decodes native integer job status codes 0 to 5 through fromValue, which walks values() in
 * declaration order and stops at the first constant with an equal code.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The Job status reporting possible states.
 */
public enum CoreJobStatus {
    NOTSTARTED(0),
    STARTED(1),
    PAUSED(2),
    SUCCEEDED(3),
    FAILED(4),
    CANCELING(5),;
    public static CoreJobStatus fromValue(int value) {
        CoreJobStatus enumValue = null;
        for (CoreJobStatus v : CoreJobStatus.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        // No getter exists, so this lookup is one-way; fromValue(6) throws here.
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreJobStatus.values()");
        }
        return enumValue;
    }
    private final int mValue;

    CoreJobStatus(int value) {
        mValue = value;
    }
}
