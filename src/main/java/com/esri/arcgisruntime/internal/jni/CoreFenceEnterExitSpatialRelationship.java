package com.esri.arcgisruntime.internal.jni;

/**
 * Spatial relationship types for fence monitoring for entering and exiting.
 */
public enum CoreFenceEnterExitSpatialRelationship {
    ENTERINTERSECTSANDEXITDOESNOTINTERSECT(0),
    ENTERCONTAINSANDEXITDOESNOTCONTAIN(1),
    ENTERCONTAINSANDEXITDOESNOTINTERSECT(2),;
    /**
     * Converts a code 0 to 2 into its constant by scanning values(); codes outside that range
     * throw UnsupportedOperationException, and getValue() gives the code back for the reverse direction.
     */
    public static CoreFenceEnterExitSpatialRelationship fromValue(int value) {
        CoreFenceEnterExitSpatialRelationship enumValue = null;
        for (CoreFenceEnterExitSpatialRelationship v : CoreFenceEnterExitSpatialRelationship.values()) {
            if(value == v.mValue) {
                enumValue = v;
                break;
            }
        }
        if(enumValue == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFenceEnterExitSpatialRelationship.values()");
        }
        return enumValue;
    }
    private final int mValue;
    public int getValue() {
        return mValue;
    }

    CoreFenceEnterExitSpatialRelationship(int value) {
        mValue = value;
    }
}
