package com.esri.arcgisruntime.internal.jni;

/**
 * Size unit options.
 */
public enum h9_2 {
    /**
     * Code 0 or 1 per constant, read back through a().
     */
    DIPS(0),
    PIXELS(1),;
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    h9_2(int value) {
        mValue = value;
    }
}
