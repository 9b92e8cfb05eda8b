/*
 * Decodes native segment type codes into constants via fromValue; there is no getter, so the
 * mapping runs only from int to constant.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * An enumeration of possible segment types.
 */
public enum CoreSegmentType {
    /**
     * Code 0 belongs to no constant, so fromValue(0) throws; valid codes are -1 and 1 to 3.
     */
    UNKNOWN(-1),
    LINESEGMENT(1),
    CUBICBEZIERSEGMENT(2),
    ELLIPTICARCSEGMENT(3),;
    public static CoreSegmentType fromValue(int value) {
        CoreSegmentType enumValue = null;
        for (CoreSegmentType v : CoreSegmentType.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSegmentType.values()");
        }
        return enumValue;
    }
    private final int mValue;

    CoreSegmentType(int value) {
        mValue = value;
    }
}
