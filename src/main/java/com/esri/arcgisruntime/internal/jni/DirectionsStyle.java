/*
 * Converts between the directions styles and the integer codes native code uses for them.
 * fromValue scans values() for a constant whose code matches and stops at the first hit, while
 * getValue hands back the code stored by the constructor.
 */
package com.esri.arcgisruntime.internal.jni;

public enum DirectionsStyle {
    DESKTOP(0), NAVIGATION(1), CAMPUS(2);

    private final int mValue;

    // Returns the constant with the given native value.
    public static DirectionsStyle fromValue(int value) {
        DirectionsStyle enumeration = null;
        for (DirectionsStyle candidate : DirectionsStyle.values()) {
            if (value == candidate.getValue()) {
                enumeration = candidate;
                break;
            }
        }
        if (enumeration == null) {
            // Reached only when no constant matched, so any code outside 0 to 2 (for example 3)
            // throws instead of returning null.
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreDirectionsStyle.values()", value));
        }
        return enumeration;
    }

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private DirectionsStyle(int value) {
        mValue = value;
    }
}
