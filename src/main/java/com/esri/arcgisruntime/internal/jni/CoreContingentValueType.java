/*
 * Decodes native integer codes 0 to 3 into contingent value kinds via fromValue; with no UNKNOWN
 * constant and no getter, codes map one way and any unmatched code throws.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Represents the types of Contingent Values
 */
public enum CoreContingentValueType {
    CONTINGENTCODEDVALUE(0),
    CONTINGENTRANGEVALUE(1),
    CONTINGENTNULLVALUE(2),
    CONTINGENTANYVALUE(3),;
    public static CoreContingentValueType fromValue(int value) {
        CoreContingentValueType enumValue = null;
        for (CoreContingentValueType v : CoreContingentValueType.values()) {
            // Exact int equality, so fromValue(2) returns CONTINGENTNULLVALUE.
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreContingentValueType.values()");
        }
        return enumValue;
    }
    private final int mValue;

    CoreContingentValueType(int value) {
        mValue = value;
    }
}
