package com.esri.arcgisruntime.internal.jni;

/**
 * CLIENT is 0 and SERVICE is 1; there is no getter, so codes only come in through fromValue(int).
 */
public enum CoreJobMessageSource {
    CLIENT(0),
    SERVICE(1)

    ;

    private final int mValue;

    CoreJobMessageSource(int value) {
        mValue = value;
    }

    /**
     * Converts a code to a source; any other code throws UnsupportedOperationException.
     */
    public static CoreJobMessageSource fromValue(int value) {
        CoreJobMessageSource result = null;
        for (CoreJobMessageSource jobMessageSource : values()) {
            if (value == jobMessageSource.mValue) {
                result = jobMessageSource;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreJobMessageSource.values()");
        }

        return result;
    }
}
