/*
 * Converts anchor-position codes back into TOP, BOTTOM, CENTER or ORIGIN through fromValue(int),
 * which compares each constant's getValue() in turn.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Codes 0 to 3 match declaration order; getValue() returns the code.
 */
public enum CoreSceneSymbolAnchorPosition {
    TOP(0),
    BOTTOM(1),
    CENTER(2),
    ORIGIN(3)
    ;

    private final int mValue;

    public int getValue() {
        return mValue;
    }

    CoreSceneSymbolAnchorPosition(int value) {
        mValue = value;
    }

    /**
     * fromValue(3) returns ORIGIN after four comparisons; the first equal code wins, so codes must
     * stay distinct.
     */
    public static CoreSceneSymbolAnchorPosition fromValue(int value) {
        CoreSceneSymbolAnchorPosition result = null;
        for (CoreSceneSymbolAnchorPosition sceneSymbolAnchorPosition : values()) {
            if (value == sceneSymbolAnchorPosition.getValue()) {
                result = sceneSymbolAnchorPosition;
                break;
            }
        }

        // Any code outside 0 to 3 reaches here with result null and throws, naming the code.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneSymbolAnchorPosition.values()");
        }

        return result;
    }
}
