package com.esri.arcgisruntime.internal.jni;

/**
 * UNKNOWN is -1 and the typed tables are 0 to 7, so codes are ordinal minus one; for example,
 * WFSFEATURETABLE has ordinal 7 and code 6.
 */
public enum CoreFeatureTableType {
   /**
     * Your table is of an unknown type.
     */
    UNKNOWN(-1),
    FEATURETABLE(0),
   /**
     * Your table is based on a ServiceFeatureTable.
     */
    SERVICEFEATURETABLE(1),
    GEODATABASEFEATURETABLE(2),
   /**
     * Your table is based on a FeatureCollectionTable.
     */
    FEATURECOLLECTIONTABLE(3),
   /**
     * Your table is based on an ShapefileFeatureTable.
     */
    SHAPEFILEFEATURETABLE(4),
   /**
     * Your table is based on an GeoPackageFeatureTable.
     */
    GEOPACKAGEFEATURETABLE(5),
    WFSFEATURETABLE(6),
   /**
     * Your table is based on an OGCFeatureCollectionTable.
     */
    OGCFEATURECOLLECTIONTABLE(7)

    ;

    private final int mValue;

    /**
     * Linear search; -1 yields UNKNOWN, while codes outside -1 to 7 throw
     * UnsupportedOperationException rather than falling back to UNKNOWN.
     */
    public static CoreFeatureTableType fromValue(int value) {
        CoreFeatureTableType result = null;
        for (CoreFeatureTableType featureTableType : values()) {
            if (value == featureTableType.mValue) {
                result = featureTableType;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureTableType.values()");
        }

        return result;
    }

    CoreFeatureTableType(int value) {
        mValue = value;
    }
}
