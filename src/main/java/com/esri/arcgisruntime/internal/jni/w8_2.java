package com.esri.arcgisruntime.internal.jni;

/**
 * Codes 0 to 2.
 */
public enum w8_2 {
    TONEXTWAYPOINT(0), TONEXTSTOP(1), RESEQUENCESTOPSONLY(2);

    private final int mValue;

    // Returns the constant with the given native value.
    public static w8_2 fromValue(int value) {
        w8_2 enumeration = null;
        for (w8_2 candidate : w8_2.values()) {
            // Match on stored code through the accessor.
            if (value == candidate.getValue()) {
                enumeration = candidate;
                break;
            }
        }
        // Codes outside 0 to 2 throw rather than defaulting.
        if (enumeration == null) {
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreReroutingStrategy.values()", value));
        }
        return enumeration;
    }

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private w8_2(int value) {
        mValue = value;
    }
}
