/*
 * Turns a native code into MAP (0) or SCENE (1). This enum exposes no getter for the code, so
 * fromValue is its only conversion.
 */
package com.esri.arcgisruntime.internal.jni;

public enum GeoModelType {
    MAP(0), SCENE(1);

    private final int mValue;

    // Returns the constant with the given native value.
    public static GeoModelType fromValue(int value) {
        GeoModelType enumeration = null;
        for (GeoModelType candidate : GeoModelType.values()) {
            if (value == candidate.mValue) {
                enumeration = candidate;
                break;
            }
        }
        if (enumeration == null) {
            // Any other code, for example 2 or -1, throws UnsupportedOperationException.
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreGeoModelType.values()", value));
        }
        return enumeration;
    }

    private GeoModelType(int value) {
        mValue = value;
    }
}
