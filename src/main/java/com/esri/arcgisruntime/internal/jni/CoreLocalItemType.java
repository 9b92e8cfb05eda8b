/*
 * Maps item-type codes -1 to 3 to UNKNOWN, MOBILEMAP, MOBILESCENE, MOBILEMAPPACKAGE and
 * MOBILESCENEPACKAGE; with no getter, only fromValue(int) reads the private code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreLocalItemType {
   /**
     * Unknown item type.
     */
    UNKNOWN(-1),
   /**
     * Mobile Map
     */
    MOBILEMAP(0),
   /**
     * Mobile Scene
     */
    MOBILESCENE(1),
   /**
     * Mobile Map Package
     */
    MOBILEMAPPACKAGE(2),
   /**
     * Mobile Scene Package
     */
    MOBILESCENEPACKAGE(3)

    ;

    private final int mValue;

    CoreLocalItemType(int value) {
        mValue = value;
    }

    /**
     * Compares value with each constant's code in declaration order; fromValue(-1) returns
     * UNKNOWN, while fromValue(4) matches nothing and throws.
     */
    public static CoreLocalItemType fromValue(int value) {
        CoreLocalItemType result = null;
        for (CoreLocalItemType localItemType : values()) {
            if (value == localItemType.mValue) {
                result = localItemType;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreLocalItemType.values()");
        }

        return result;
    }
}
