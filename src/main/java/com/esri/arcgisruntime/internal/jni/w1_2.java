package com.esri.arcgisruntime.internal.jni;

/**
 * UNKNOWN is -1, so -1 is a valid code that maps to UNKNOWN rather than throwing.
 */
public enum w1_2 {
    UNKNOWN(-1), ARCGISRUNTIME(0), ARCGISSERVER(1);

    private final int mValue;

    private w1_2(int value) {
        mValue = value;
    }

    // Returns the constant with the given native value.
    public static w1_2 fromValue(int value) {
        w1_2 enumeration = null;
        for (w1_2 candidate : w1_2.values()) {
            // Compares the field directly; there is no public accessor here.
            if (value == candidate.mValue) {
                enumeration = candidate;
                break;
            }
        }
        // Only codes other than -1, 0 and 1 reach this throw.
        if (enumeration == null) {
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreErrorDomainType.values()", value));
        }
        return enumeration;
    }
}
