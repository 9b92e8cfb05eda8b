/*
 * Maps native id info type codes onto constants. UNKNOWN holds -1 and the three real kinds hold 0
 * to 2, and fromValue compares each candidate's mValue directly.
 */
package com.esri.arcgisruntime.internal.jni;

public enum IdInfoType {
    UNKNOWN(-1), IDINFO(0), MAPSERVICELAYERIDINFO(1), FEATURESERVICELAYERIDINFO(2);

    private final int mValue;

    private IdInfoType(int value) {
        mValue = value;
    }

    // Returns the constant with the given native value.
    public static IdInfoType fromValue(int value) {
        IdInfoType enumeration = null;
        for (IdInfoType candidate : IdInfoType.values()) {
            if (value == candidate.mValue) {
                enumeration = candidate;
                break;
            }
        }
        if (enumeration == null) {
            // UNKNOWN matches only -1, so an unlisted code such as 3 throws here instead of
            // mapping to UNKNOWN.
            throw new UnsupportedOperationException(String.format("Value %s not found in CoreIdInfoType.values()", value));
        }
        return enumeration;
    }
}
