package com.esri.arcgisruntime.internal.jni;

/**
 * Constants mirror native integer codes, so each constant's number must stay in step with the
 * native side; reordering the constants is harmless.
 */
public enum v2_2 {
    MAP(0), SCENE(1);

    private final int mValue;

    // Returns the constant with the given native value.
    public static v2_2 fromValue(int value) {
        v2_2 enumeration = null;
        // Linear scan over all constants; with two entries the cost is trivial.
        for (v2_2 candidate : v2_2.values()) {
            if (value == candidate.mValue) {
                enumeration = candidate;
                break;
            }
        }
        // A code with no matching constant is rejected rather than returned as null.
        if (enumeration == null) {
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreGeoModelType.values()", value));
        }
        return enumeration;
    }

    private v2_2(int value) {
        mValue = value;
    }
}
