/*
 * Converts between 2D marker shapes and their native codes 0 to 5. fromValue scans values()
 * linearly and getValue returns the stored code; DIAMOND here is 2, not the 3 used by the scene
 * symbol enum.
 */
package com.esri.arcgisruntime.internal.jni;

public enum SimpleMarkerSymbolStyle {
    CIRCLE(0), CROSS(1), DIAMOND(2), SQUARE(3), TRIANGLE(4), X(5);

    private final int mValue;

    // Returns the constant with the given native value.
    public static SimpleMarkerSymbolStyle fromValue(int value) {
        SimpleMarkerSymbolStyle enumeration = null;
        for (SimpleMarkerSymbolStyle candidate : SimpleMarkerSymbolStyle.values()) {
            // Matches on the code fixed by the private constructor, and the break ends the scan at
            // the first hit.
            if (value == candidate.getValue()) {
                enumeration = candidate;
                break;
            }
        }
        if (enumeration == null) {
            // A code outside 0 to 5, for example -1, throws here.
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreSimpleMarkerSymbolStyle.values()", value));
        }
        return enumeration;
    }

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private SimpleMarkerSymbolStyle(int value) {
        mValue = value;
    }
}
