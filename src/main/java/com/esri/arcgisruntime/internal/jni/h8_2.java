package com.esri.arcgisruntime.internal.jni;

/**
 * Load mode constants.
 */
public enum h8_2 {
    /**
     * Codes 0 to 2, returned by getValue(); there is no lookup from int.
     */
    IDSONLY(0),
    MINIMUM(1),
    LOADALL(2),;
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    h8_2(int value) {
        mValue = value;
    }
}
