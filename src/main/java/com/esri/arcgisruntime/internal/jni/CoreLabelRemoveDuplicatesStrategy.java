/*
 * Maps integer codes 0 to 4 onto duplicate-label removal strategies in both directions: fromValue
 * searches values() for the matching code and getValue returns a constant's code.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Label remove duplicates strategies.
 */
public enum CoreLabelRemoveDuplicatesStrategy {
    /**
     * Codes equal declaration order here, but fromValue compares mValue, not ordinal(), so
     * reordering the constants keeps each code unchanged.
     */
    AUTOMATIC(0),
    ALL(1),
    FEATURETYPE(2),
    LABELCLASS(3),
    NONE(4),;
    public static CoreLabelRemoveDuplicatesStrategy fromValue(int value) {
        CoreLabelRemoveDuplicatesStrategy enumValue = null;
        for (CoreLabelRemoveDuplicatesStrategy v : CoreLabelRemoveDuplicatesStrategy.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelRemoveDuplicatesStrategy.values()");
        }
        return enumValue;
    }
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    CoreLabelRemoveDuplicatesStrategy(int value) {
        mValue = value;
    }
}
