/*
 * Maps integer codes from native code to map service sublayer kinds through fromValue, which scans
 * values() for a matching code; no getter is defined, so conversion runs only from int to
 * constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Service types for ArcGISMapServiceSublayer.
 */
public enum CoreArcGISMapServiceSublayerType {
    /**
     * UNKNOWN takes -1, apart from the 0 to 4 codes of the other constants.
     */
    UNKNOWN(-1),
    FEATURELAYER(0),
    TABLE(1),
    GROUPLAYER(2),
    RASTERLAYER(3),
    NETWORKANALYSISLAYER(4),;
    public static CoreArcGISMapServiceSublayerType fromValue(int value) {
        CoreArcGISMapServiceSublayerType enumValue = null;
        for (CoreArcGISMapServiceSublayerType v : CoreArcGISMapServiceSublayerType.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISMapServiceSublayerType.values()");
        }
        return enumValue;
    }
    private final int mValue;

    CoreArcGISMapServiceSublayerType(int value) {
        mValue = value;
    }
}
