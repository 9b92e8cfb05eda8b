package com.esri.arcgisruntime.internal.jni;

/**
 * Each constant carries a fixed integer code that getValue() returns and fromValue(int) maps back; the codes, not
 * the ordinals, are what must stay stable.
 */
public enum CoreFeatureServiceSessionType {
    TRANSIENT(0),
    PERSISTENT(1)

    ;

    private final int mValue;

    public int getValue() {
        return mValue;
    }

    /**
     * Linear scan over values(); a code with no constant throws UnsupportedOperationException
     * rather than returning null.
     */
    public static CoreFeatureServiceSessionType fromValue(int value) {
        CoreFeatureServiceSessionType result = null;
        for (CoreFeatureServiceSessionType featureServiceSessionType : values()) {
            if (value == featureServiceSessionType.getValue()) {
                result = featureServiceSessionType;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureServiceSessionType.values()");
        }

        return result;
    }

    CoreFeatureServiceSessionType(int value) {
        mValue = value;
    }
}
