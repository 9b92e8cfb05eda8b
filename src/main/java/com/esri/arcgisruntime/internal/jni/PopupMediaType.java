/*
 * Converts between popup media kinds and their native codes. UNKNOWN is a real constant at -1, and
 * the image and chart kinds run from 0 to 4.
 */
package com.esri.arcgisruntime.internal.jni;

public enum PopupMediaType {

    UNKNOWN(-1), IMAGE(0), BARCHART(1), COLUMNCHART(2), LINECHART(3), PIECHART(4);

    private final int mValue;

    // Returns the constant with the given native value.
    public static PopupMediaType fromValue(int value) {
        PopupMediaType enumeration = null;
        for (PopupMediaType candidate : PopupMediaType.values()) {
            // Compares through getValue, which returns the code fixed by the private constructor.
            if (value == candidate.getValue()) {
                enumeration = candidate;
                break;
            }
        }
        if (enumeration == null) {
            // Only codes -1 to 4 resolve; 5, for instance, throws instead of being treated as
            // UNKNOWN.
            throw new UnsupportedOperationException(String.format("Value %s not found in CorePopupMediaType.values()", value));
        }
        return enumeration;
    }

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private PopupMediaType(int value) {
        mValue = value;
    }
}
