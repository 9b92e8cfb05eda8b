/*
 * Converts an integer code into INPUT or OUTPUT by a linear scan of values(), comparing each
 * constant's private code directly.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Codes 0 and 1 are held in mValue; this enum exposes no getter, so only fromValue(int) reads them.
 */
public enum CoreGeoprocessingParameterDirection {
    INPUT(0),
    OUTPUT(1)

    ;

    private final int mValue;

    /**
     * Returns the constant whose code equals value; the loop breaks at the first match, so each
     * code must stay unique.
     */
    public static CoreGeoprocessingParameterDirection fromValue(int value) {
        CoreGeoprocessingParameterDirection result = null;
        for (CoreGeoprocessingParameterDirection geoprocessingParameterDirection : values()) {
            if (value == geoprocessingParameterDirection.mValue) {
                result = geoprocessingParameterDirection;
                break;
            }
        }

        // Unknown codes such as -1 or 2 never match, so result stays null and an
        // UnsupportedOperationException names the value.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterDirection.values()");
        }

        return result;
    }

    CoreGeoprocessingParameterDirection(int value) {
        mValue = value;
    }
}
