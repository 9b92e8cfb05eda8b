/*
 * Maps the overlap strategies AUTOMATIC, ALLOW, AVOID and EXCLUDE to codes 0 to 3 in declaration
 * order; getValue() returns a code, and fromValue(int) scans values() to recover the constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLabelOverlapStrategy {
    AUTOMATIC(0),
   /**
     * Allow the labels to overlap other labels
     */
    ALLOW(1),
    AVOID(2),
   /**
     * Do not allow the labels to overlap other labels
     */
    EXCLUDE(3)

    ;

    private final int mValue;

    public int getValue() {
        return mValue;
    }

    public static CoreLabelOverlapStrategy fromValue(int value) {
        CoreLabelOverlapStrategy result = null;
        for (CoreLabelOverlapStrategy labelOverlapStrategy : values()) {
            if (value == labelOverlapStrategy.getValue()) {
                result = labelOverlapStrategy;
                break;
            }
        }

        // A code with no constant, for example 4, leaves result null and throws
        // UnsupportedOperationException instead of returning null.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelOverlapStrategy.values()");
        }

        return result;
    }

    CoreLabelOverlapStrategy(int value) {
        mValue = value;
    }
}
