package com.esri.arcgisruntime.internal.jni;

/**
 * Codes 0 to 2.
 */
public enum w0_2 {
    DESKTOP(0), NAVIGATION(1), CAMPUS(2);

    private final int mValue;

    // Returns the constant with the given native value.
    public static w0_2 fromValue(int value) {
        w0_2 enumeration = null;
        for (w0_2 candidate : w0_2.values()) {
            // Lookup by stored code through the accessor.
            if (value == candidate.getValue()) {
                enumeration = candidate;
                break;
            }
        }
        // Codes outside 0 to 2 throw here.
        if (enumeration == null) {
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreDirectionsStyle.values()", value));
        }
        return enumeration;
    }

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private w0_2(int value) {
        mValue = value;
    }
}
