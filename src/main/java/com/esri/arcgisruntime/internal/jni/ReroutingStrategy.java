/*
 * Converts between rerouting strategies and their native codes 0 to 2. fromValue scans values()
 * and returns the first constant with a matching code, and getValue returns that code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum ReroutingStrategy {
    TONEXTWAYPOINT(0), TONEXTSTOP(1), RESEQUENCESTOPSONLY(2);

    private final int mValue;

    // Returns the constant with the given native value.
    public static ReroutingStrategy fromValue(int value) {
        ReroutingStrategy enumeration = null;
        for (ReroutingStrategy candidate : ReroutingStrategy.values()) {
            // The codes are distinct, so the first match is the only match.
            if (value == candidate.getValue()) {
                enumeration = candidate;
                break;
            }
        }
        if (enumeration == null) {
            // An unmatched code such as 3 throws here rather than returning null.
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreReroutingStrategy.values()", value));
        }
        return enumeration;
    }

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private ReroutingStrategy(int value) {
        mValue = value;
    }
}
