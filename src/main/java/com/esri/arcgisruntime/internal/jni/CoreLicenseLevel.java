/*
 * Maps license levels to the int codes 0 to 4 that native code uses, from DEVELOPER up to
 * ADVANCED, with fromValue as the reverse lookup.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLicenseLevel {
    DEVELOPER(0), LITE(1), BASIC(2), STANDARD(3), ADVANCED(4);

    private final int mValue;

    private CoreLicenseLevel(int value) {
        mValue = value;
    }

    // Returns the constant with the given native value.
    public static CoreLicenseLevel fromValue(int value) {
        CoreLicenseLevel enumeration = null;
        CoreLicenseLevel[] values = CoreLicenseLevel.values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            CoreLicenseLevel candidate = values[i];
            if (value == candidate.mValue) {
                enumeration = candidate;
                break;
            }
        }
        // Reached when no constant matches, for example value 5 or -1.
        if (enumeration == null) {
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreLicenseLevel.values()", value));
        }
        return enumeration;
    }
}
