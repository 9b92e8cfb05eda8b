/*
 * Resolves a start-time code to DEPARTURETIME or ARRIVALTIME by scanning values() and comparing
 * each getValue() against the input.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * DEPARTURETIME is 0 and ARRIVALTIME is 1; getValue() and fromValue(int) convert in each direction.
 */
public enum CoreStartTimeUsage {
    DEPARTURETIME(0),
    ARRIVALTIME(1)

    ;

    private final int mValue;

    public int getValue() {
        return mValue;
    }

    public static CoreStartTimeUsage fromValue(int value) {
        CoreStartTimeUsage result = null;
        for (CoreStartTimeUsage startTimeUsage : values()) {
            if (value == startTimeUsage.getValue()) {
                result = startTimeUsage;
                break;
            }
        }

        // Only codes 0 and 1 resolve; any other int, for example 2, ends with result null and an
        // UnsupportedOperationException.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreStartTimeUsage.values()");
        }

        return result;
    }

    CoreStartTimeUsage(int value) {
        mValue = value;
    }
}
