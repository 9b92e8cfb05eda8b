/*
 * Ties NONE, ELEVATION, DEMSCREEN and DEMLIGHT to codes -1 to 2; getValue() converts only outward,
 * with no reverse lookup.
 */
package com.esri.arcgisruntime.internal.jni;

public enum e8_2 {
   /**
     * None
     */
    NONE(-1),
    ELEVATION(0),
    DEMSCREEN(1),
    DEMLIGHT(2)

    ;

    private final int mValue;

    public int getValue() {
        return mValue;
    }

    e8_2(int value) {
        mValue = value;
    }
}
