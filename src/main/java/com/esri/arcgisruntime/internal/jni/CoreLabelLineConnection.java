/*
 * Looks up line-connection constants by integer code with a linear scan over values(), and throws
 * when nothing matches.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Codes run 0 to 3 in declaration order; getValue() returns the code and fromValue(int) converts back.
 */
public enum CoreLabelLineConnection {
    AUTOMATIC(0),
    MINIMIZELABELS(1),
    NONE(2),
    UNAMBIGUOUSLABELS(3)

    ;

    private final int mValue;

    public int getValue() {
        return mValue;
    }

    /**
     * Example: fromValue(2) returns NONE, the third constant checked; the loop stops at the first
     * equal code.
     */
    public static CoreLabelLineConnection fromValue(int value) {
        CoreLabelLineConnection result = null;
        for (CoreLabelLineConnection labelLineConnection : values()) {
            if (value == labelLineConnection.getValue()) {
                result = labelLineConnection;
                break;
            }
        }

        // A code outside 0 to 3 leaves result null and raises an UnsupportedOperationException
        // that carries that code.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelLineConnection.values()");
        }

        return result;
    }

    CoreLabelLineConnection(int value) {
        mValue = value;
    }
}
