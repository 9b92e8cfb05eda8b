package com.esri.arcgisruntime.internal.jni;

/**
 * Codes 0 to 4 rise with quality from NONE to BEST; no getter is exposed, so the code is only
 * reachable through fromValue(int).
 */
public enum CoreAntialiasingMode {
   /**
     * Do not use any antialiasing algorithm.
     */
    NONE(0),
   /**
     * Use the fastest antialiasing algorithm.
     */
    FASTEST(1),
   /**
     * Use a fast antialiasing algorithm.
     */
    FAST(2),
   /**
     * Use a normal antialiasing algorithm.
     */
    NORMAL(3),
   /**
     * Use the best antialiasing algorithm.
     */
    BEST(4)

    ;

    private final int mValue;

    /**
     * Linear lookup by code; a code above 4 or below 0 throws UnsupportedOperationException.
     */
    public static CoreAntialiasingMode fromValue(int value) {
        CoreAntialiasingMode result = null;
        for (CoreAntialiasingMode antialiasingMode : values()) {
            if (value == antialiasingMode.mValue) {
                result = antialiasingMode;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreAntialiasingMode.values()");
        }

        return result;
    }

    CoreAntialiasingMode(int value) {
        mValue = value;
    }
}
