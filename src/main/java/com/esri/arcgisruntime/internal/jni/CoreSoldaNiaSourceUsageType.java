package com.esri.arcgisruntime.internal.jni;

/**
 * Twelve usage types with codes 0 to 11 in declaration order; JUNCTION here is 1, while in
 * CoreSoldaNiaSourceType it is 0, so the two enums cannot be swapped.
 */
public enum CoreSoldaNiaSourceUsageType {
   /**
     * Device
     */
    DEVICE(0),
   /**
     * Junction
     */
    JUNCTION(1),
   /**
     * Line
     */
    LINE(2),
   /**
     * Assembly
     */
    ASSEMBLY(3),
   /**
     * SubnetLine
     */
    SUBNETLINE(4),
   /**
     * StructureJunction
     */
    STRUCTUREJUNCTION(5),
   /**
     * StructureLine
     */
    STRUCTURELINE(6),
   /**
     * StructureBoundary
     */
    STRUCTUREBOUNDARY(7),
   /**
     * JunctionObject
     */
    JUNCTIONOBJECT(8),
   /**
     * EdgeObject
     */
    EDGEOBJECT(9),
   /**
     * StructureJunctionObject
     */
    STRUCTUREJUNCTIONOBJECT(10),
   /**
     * StructureEdgeObject
     */
    STRUCTUREEDGEOBJECT(11)

    ;

    private final int mValue;

    CoreSoldaNiaSourceUsageType(int value) {
        mValue = value;
    }

    /**
     * Linear lookup by code; any code outside 0 to 11 throws UnsupportedOperationException.
     */
    public static CoreSoldaNiaSourceUsageType fromValue(int value) {
        CoreSoldaNiaSourceUsageType result = null;
        for (CoreSoldaNiaSourceUsageType soldaNiaSourceUsageType : values()) {
            if (value == soldaNiaSourceUsageType.mValue) {
                result = soldaNiaSourceUsageType;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSoldaNiaSourceUsageType.values()");
        }

        return result;
    }
}
