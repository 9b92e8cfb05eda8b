/*
 * Converts label overrun strategies to and from integer codes 0 to 2, with fromValue for code to
 * constant and getValue for the reverse.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Label overrun strategies.
 */
public enum CoreLabelOverrunStrategy {
    AUTOMATIC(0),
    NONE(1),
    ALLOW(2);
    public static CoreLabelOverrunStrategy fromValue(int value) {
        CoreLabelOverrunStrategy enumValue = null;
        for (CoreLabelOverrunStrategy v : CoreLabelOverrunStrategy.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        // An unmatched code, such as 3 or -1, throws UnsupportedOperationException instead of
        // yielding null.
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverrunStrategy.values()");
        }
        return enumValue;
    }
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    CoreLabelOverrunStrategy(int value) {
        mValue = value;
    }
}
