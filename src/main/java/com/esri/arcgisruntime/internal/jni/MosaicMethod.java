/*
 * Converts between mosaic methods and their native codes 0 to 7. fromValue runs a linear scan that
 * stops at the first match, and getValue returns the stored code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum MosaicMethod {
    NONE(0), CENTER(1), NORTHWEST(2), NADIR(3), VIEWPOINT(4), ATTRIBUTE(5), LOCKRASTER(6), SEAMLINE(7);

    private final int mValue;

    // Returns the constant with the given native value.
    public static MosaicMethod fromValue(int value) {
        MosaicMethod enumeration = null;
        for (MosaicMethod candidate : MosaicMethod.values()) {
            // getValue returns the same mValue that the private constructor set, so this matches
            // on the native code.
            if (value == candidate.getValue()) {
                enumeration = candidate;
                break;
            }
        }
        if (enumeration == null) {
            // Reached only after the scan finds nothing; for example, 8 throws rather than
            // returning null.
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreMosaicMethod.values()", value));
        }
        return enumeration;
    }

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private MosaicMethod(int value) {
        mValue = value;
    }
}
