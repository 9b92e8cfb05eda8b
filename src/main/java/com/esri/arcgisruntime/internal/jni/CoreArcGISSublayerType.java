/*
 * Turns native integer codes into sublayer kinds: fromValue compares the code with each constant's
 * mValue in declaration order and returns the first match.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Service types for ArcGISSublayer.
 */
public enum CoreArcGISSublayerType {
    UNKNOWN(-1),
    ARCGISMAPIMAGESUBLAYER(0),
    ARCGISTILEDSUBLAYER(1),
    SUBTYPESUBLAYER(2),;
    public static CoreArcGISSublayerType fromValue(int value) {
        CoreArcGISSublayerType enumValue = null;
        for (CoreArcGISSublayerType v : CoreArcGISSublayerType.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        // Reached when no constant matched, for example fromValue(3) or fromValue(-2), since codes
        // run only from -1 to 2.
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISSublayerType.values()");
        }
        return enumValue;
    }
    private final int mValue;

    CoreArcGISSublayerType(int value) {
        mValue = value;
    }
}
