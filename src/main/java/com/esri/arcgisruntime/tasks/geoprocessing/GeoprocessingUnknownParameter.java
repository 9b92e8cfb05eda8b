/*
 * Wraps a native unknown-type geoprocessing parameter, handing it to the GeoprocessingParameter
 * base while keeping its own typed reference.
 */
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingUnknownParameter;

/**
 * A geoprocessing parameter of unknown type.
 */
public final class GeoprocessingUnknownParameter extends GeoprocessingParameter {

    /**
     * Holds the same object given to super, kept under its specific type.
     */
    private final CoreGeoprocessingUnknownParameter mCoreGeoprocessingUnknownParameter;


    private GeoprocessingUnknownParameter(CoreGeoprocessingUnknownParameter coreGeoprocessingParameter) {
        super(coreGeoprocessingParameter);
        mCoreGeoprocessingUnknownParameter = coreGeoprocessingParameter;
    }

    /**
     * Returns null for a null internal object rather than wrapping it.
     */
    public static GeoprocessingUnknownParameter createFromInternal(CoreGeoprocessingUnknownParameter internal) {
        return internal != null ? new GeoprocessingUnknownParameter(internal) : null;
    }

}
