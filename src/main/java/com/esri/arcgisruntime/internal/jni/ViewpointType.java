/*
 * Translates viewpoint types to and from native integer codes, with fromValue scanning values()
 * for the first matching code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum ViewpointType {
    /**
     * UNKNOWN carries -1, so fromValue(-1) returns UNKNOWN; any code other than -1, 0 or 1 reaches
     * the throw in fromValue.
     */
    UNKNOWN(-1), CENTERANDSCALE(0), BOUNDINGGEOMETRY(1);

    private final int mValue;

    // Returns the constant with the given native value.
    public static ViewpointType fromValue(int value) {
        ViewpointType enumeration = null;
        for (ViewpointType candidate : ViewpointType.values()) {
            if (value == candidate.getValue()) {
                enumeration = candidate;
                break;
            }
        }
        if (enumeration == null) {
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreViewpointType.values()", value));
        }
        return enumeration;
    }

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private ViewpointType(int value) {
        mValue = value;
    }
}
