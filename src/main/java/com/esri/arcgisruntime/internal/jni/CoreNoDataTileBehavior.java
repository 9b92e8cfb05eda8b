/*
 * Ties UNKNOWN, UPSAMPLE, BLANK and SHOW to codes -1 through 2; getValue() exposes a code, and
 * fromValue(int) converts one back by scanning values().
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreNoDataTileBehavior {
   /**
     * Unknown
     */
    UNKNOWN(-1),
   /**
     * Upsample
     */
    UPSAMPLE(0),
   /**
     * Blank
     */
    BLANK(1),
   /**
     * Show
     */
    SHOW(2)

    ;

    private final int mValue;

    public int getValue() {
        return mValue;
    }

    public static CoreNoDataTileBehavior fromValue(int value) {
        CoreNoDataTileBehavior result = null;
        for (CoreNoDataTileBehavior noDataTileBehavior : values()) {
            if (value == noDataTileBehavior.getValue()) {
                result = noDataTileBehavior;
                break;
            }
        }

        // UNKNOWN is returned only for code -1; any other unmatched code, such as 3, raises
        // UnsupportedOperationException rather than defaulting.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreNoDataTileBehavior.values()");
        }

        return result;
    }

    CoreNoDataTileBehavior(int value) {
        mValue = value;
    }
}
