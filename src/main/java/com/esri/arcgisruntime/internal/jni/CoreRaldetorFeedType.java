/*
 * Holds a single feed kind with code 0; fromValue returns LOCATIONGEOTRIGGERFEED for 0 and throws
 * UnsupportedOperationException for every other integer, since the scan over values() has one
 * candidate.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Represents possible supported Raldetor Feed types.
 */
public enum CoreRaldetorFeedType {
    LOCATIONGEOTRIGGERFEED(0),;
    public static CoreRaldetorFeedType fromValue(int value) {
        CoreRaldetorFeedType enumValue = null;
        for (CoreRaldetorFeedType v : CoreRaldetorFeedType.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        // enumValue stays null here whenever the argument is not 0.
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreRaldetorFeedType.values()");
        }
        return enumValue;
    }
    /**
     * Code compared in fromValue(int); no getter exists.
     */
    private final int mValue;

    CoreRaldetorFeedType(int value) {
        mValue = value;
    }
}
