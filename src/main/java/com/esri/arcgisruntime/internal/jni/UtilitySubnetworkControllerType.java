/*
 * Maps integer codes 0 to 2 onto subnetwork controller types through fromValue, which compares the
 * input against the code each constant stores when it is built and throws for any code it cannot
 * match.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Values of the native CoreUtilitySubnetworkControllerType enumeration.
 */
public enum UtilitySubnetworkControllerType {
    /**
     * A none controller type.
     */
    NONE(0),

    /**
     * A source controller type.
     */
    SOURCE(1),

    /**
     * A sink controller type.
     */
    SINK(2);

    /**
     * Set once by the constructor; the three constants hold distinct codes, so a lookup finds at
     * most one match.
     */
    private final int mValue;

    UtilitySubnetworkControllerType(int value) {
        mValue = value;
    }

    public static UtilitySubnetworkControllerType fromValue(int pValue) {
        UtilitySubnetworkControllerType retType = null;
        for (UtilitySubnetworkControllerType type : UtilitySubnetworkControllerType.values()) {
            // Because NONE is a real constant with code 0, a code of 0 returns NONE rather than
            // failing.
            if (pValue == type.mValue) {
                retType = type;
                break;
            }
        }
        // A code such as 3 or -1 leaves retType null, so the method throws instead of returning
        // null.
        if (retType == null) {
            throw new UnsupportedOperationException(
                    "Value " + pValue + " not found in CoreUtilitySubnetworkControllerType.values()");
        }
        return retType;
    }
}
