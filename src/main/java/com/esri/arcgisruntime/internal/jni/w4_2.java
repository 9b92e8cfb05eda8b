package com.esri.arcgisruntime.internal.jni;

/**
 * Codes 0 to 5 follow the declaration order.
 */
public enum w4_2 {
    NOTINITIALIZED(0), INITIALIZING(1), INITIALIZED(2), PLAYING(3), PAUSED(4), COMPLETED(5);

    private final int mValue;

    private w4_2(int value) {
        mValue = value;
    }

    // Returns the constant with the given native value.
    public static w4_2 fromValue(int value) {
        w4_2 enumeration = null;
        // Copy the values array once, since values() returns a new array on each call.
        w4_2[] values = w4_2.values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            w4_2 candidate = values[i];
            // First match wins; codes are unique.
            if (value == candidate.mValue) {
                enumeration = candidate;
                break;
            }
        }
        // Codes outside 0 to 5 throw instead of returning null.
        if (enumeration == null) {
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreKMLTourStatus.values()", value));
        }
        return enumeration;
    }
}
