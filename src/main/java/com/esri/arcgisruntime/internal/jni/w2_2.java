package com.esri.arcgisruntime.internal.jni;

/**
 * Forward mapping only; codes 0 to 4 for passing to native code.
 */
public enum w2_2 {
    GEODESIC(0), LOXODROME(1), GREATELLIPTIC(2), NORMALSECTION(3), SHAPEPRESERVING(4);

    private final int mValue;

    // Returns the native value of this constant.
    public int getValue() {
        return mValue;
    }

    private w2_2(int value) {
        mValue = value;
    }
}
