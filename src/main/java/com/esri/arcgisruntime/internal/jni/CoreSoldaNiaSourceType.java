/*
 * Turns an integer code into a JUNCTION or EDGE constant by scanning values() and comparing their
 * private codes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * JUNCTION is 0 and EDGE is 1; the code is private and only fromValue(int) reads it.
 */
public enum CoreSoldaNiaSourceType {
   /**
     * Junction
     */
    JUNCTION(0),
   /**
     * Edge
     */
    EDGE(1)

    ;

    private final int mValue;

    CoreSoldaNiaSourceType(int value) {
        mValue = value;
    }

    /**
     * fromValue(1) returns EDGE; codes such as 2 or -1 leave result null, so the call throws
     * UnsupportedOperationException with the code in its message.
     */
    public static CoreSoldaNiaSourceType fromValue(int value) {
        CoreSoldaNiaSourceType result = null;
        for (CoreSoldaNiaSourceType soldaNiaSourceType : values()) {
            if (value == soldaNiaSourceType.mValue) {
                result = soldaNiaSourceType;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSoldaNiaSourceType.values()");
        }

        return result;
    }
}
