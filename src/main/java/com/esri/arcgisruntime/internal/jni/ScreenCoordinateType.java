package com.esri.arcgisruntime.internal.jni;

/**
 * Size unit options.
 */
public enum ScreenCoordinateType {
    /**
     * Code 0 or 1 per constant, read back through getValue().
     */
    DIPS(0),
    PIXELS(1),;
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    ScreenCoordinateType(int value) {
        mValue = value;
    }
}
