package com.esri.arcgisruntime.internal.jni;

/**
 * Codes 0 and 1 are fixed per constant; getValue() returns them, not ordinal().
 */
public enum g8_2 {
    USERDEFINED(0),
    USEGEOVIEW(1),;
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    g8_2(int value) {
        mValue = value;
    }
}
