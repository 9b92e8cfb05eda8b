/*
 * Converts OGC axis order choices to and from integer codes; fromValue does a linear match on
 * mValue and getValue exposes it.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Defines the order of coordinate axes for OGC.
 */
public enum CoreOGCAxisOrder {
    AUTO(0),
    SWAP(1),
    NOSWAP(2),;
    /**
     * Example: fromValue(1) returns SWAP, while codes outside 0 to 2 throw
     * UnsupportedOperationException.
     */
    public static CoreOGCAxisOrder fromValue(int value) {
        CoreOGCAxisOrder enumValue = null;
        for (CoreOGCAxisOrder v : CoreOGCAxisOrder.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreOGCAxisOrder.values()");
        }
        return enumValue;
    }
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    CoreOGCAxisOrder(int value) {
        mValue = value;
    }
}
