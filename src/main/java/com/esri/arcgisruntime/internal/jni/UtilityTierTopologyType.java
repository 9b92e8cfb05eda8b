/*
 * Maps integer codes 1 and 2 onto the RADIAL and MESH topology types through fromValue, which
 * checks each constant's stored code in declaration order.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreUtilityTierTopologyType enumeration.
 */
public enum UtilityTierTopologyType {
    /**
     * Radial topology type.
     */
    RADIAL(1),

    /**
     * Mesh topology type.
     */
    MESH(2);

    public static UtilityTierTopologyType fromValue(int pValue) {
        UtilityTierTopologyType retType = null;
        for (UtilityTierTopologyType type : UtilityTierTopologyType.values()) {
            // A code of 1 matches RADIAL on the first comparison and stops the loop.
            if (pValue == type.mValue) {
                retType = type;
                break;
            }
        }
        // Codes outside 1 and 2, including 0, throw UnsupportedOperationException naming the
        // value.
        if (retType == null) {
            throw new UnsupportedOperationException("Value " + pValue + " not found in CoreUtilityTierTopologyType.values()");
        }
        return retType;
    }

    private final int mValue;

    UtilityTierTopologyType(int pValue) {
        mValue = pValue;
    }
}
