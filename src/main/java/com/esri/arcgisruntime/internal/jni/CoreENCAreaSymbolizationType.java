/*
 * Converts between ENC area styling constants and their integer codes: fromValue looks up a
 * constant by code and getValue returns the code, so values round-trip.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Specifies the styling that is applied to ENC area features.
 */
public enum CoreENCAreaSymbolizationType {
    /**
     * Codes start at 4, not 0, so ordinal() cannot stand in for the code, and fromValue(0) throws.
     */
    PLAIN(4),
    SYMBOLIZED(5),;
    public static CoreENCAreaSymbolizationType fromValue(int value) {
        CoreENCAreaSymbolizationType enumValue = null;
        for (CoreENCAreaSymbolizationType v : CoreENCAreaSymbolizationType.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreENCAreaSymbolizationType.values()");
        }
        return enumValue;
    }
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    CoreENCAreaSymbolizationType(int value) {
        mValue = value;
    }
}
