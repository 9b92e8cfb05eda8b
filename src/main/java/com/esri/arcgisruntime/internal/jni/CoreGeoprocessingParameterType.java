/*
 * Enumerates eleven geoprocessing parameter kinds, each tied to a fixed code from 0 to 10.
 * getValue() yields the code, and fromValue(int) turns a code back into its constant by scanning
 * values() in declaration order.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreGeoprocessingParameterType {
   /**
     * GeoprocessingBoolean
     */
    GEOPROCESSINGBOOLEAN(0),
   /**
     * GeoprocessingDataFile
     */
    GEOPROCESSINGDATAFILE(1),
   /**
     * GeoprocessingDate
     */
    GEOPROCESSINGDATE(2),
   /**
     * GeoprocessingDouble
     */
    GEOPROCESSINGDOUBLE(3),
   /**
     * GeoprocessingFeatures
     */
    GEOPROCESSINGFEATURES(4),
   /**
     * GeoprocessingLinearUnit
     */
    GEOPROCESSINGLINEARUNIT(5),
   /**
     * GeoprocessingLong
     */
    GEOPROCESSINGLONG(6),
   /**
     * GeoprocessingMultiValue
     */
    GEOPROCESSINGMULTIVALUE(7),
   /**
     * GeoprocessingRaster
     */
    GEOPROCESSINGRASTER(8),
   /**
     * GeoprocessingString
     */
    GEOPROCESSINGSTRING(9),
   /**
     * GeoprocessingUnknownParameter
     */
    GEOPROCESSINGUNKNOWNPARAMETER(10)

    ;

    /**
     * Set once by the constructor; fromValue(int) compares against this field rather than
     * ordinal(), so the explicit codes must be kept even if constants are reordered.
     */
    private final int mValue;

    public int getValue() {
        return mValue;
    }

    /**
     * Example: fromValue(9) returns GEOPROCESSINGSTRING after ten comparisons, while fromValue(11)
     * finds no match and throws.
     */
    public static CoreGeoprocessingParameterType fromValue(int value) {
        CoreGeoprocessingParameterType result = null;
        for (CoreGeoprocessingParameterType geoprocessingParameterType : values()) {
            if (value == geoprocessingParameterType.getValue()) {
                result = geoprocessingParameterType;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingParameterType.values()");
        }

        return result;
    }

    CoreGeoprocessingParameterType(int value) {
        mValue = value;
    }
}
