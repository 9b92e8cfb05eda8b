package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.data.GeoPackage;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageRaster;

/**
 * A Raster loaded from a GeoPackage.
 */
public final class GeoPackageRaster extends Raster {
    /**
     * The same object the superclass holds, typed so the GeoPackage getters can reach it.
     */
    private final CoreGeoPackageRaster mCoreGeoPackageRaster;

    @Override
    public CoreGeoPackageRaster getInternal() {
        return mCoreGeoPackageRaster;
    }

    /**
     * Private GeoPackageRaster constructor
     */
    private GeoPackageRaster(CoreGeoPackageRaster coreGeoPackageRaster) {
        super(coreGeoPackageRaster);
        this.mCoreGeoPackageRaster = coreGeoPackageRaster;
    }

    /**
     * Returns an initialized GeoPackageRaster object using the core object created by the
     * underlying JNI functions.
     */
    public static GeoPackageRaster createFromInternal(CoreGeoPackageRaster coreGeoPackageRaster) {
        // A null core raster gives null, so callers have no wrapper to check.
        return (coreGeoPackageRaster != null) ? new GeoPackageRaster(coreGeoPackageRaster) : null;
    }

    /**
     * Gets the description of the raster.
     * @return A String that describes the raster
     */
    public String getDescription() {
        return mCoreGeoPackageRaster.getDescription();

    }

    /**
     * Gets the parent GeoPackage for this Raster.
     *
     * @return geopackage gets the parent GeoPackage for this Raster.
     */
    public GeoPackage getGeoPackage() {
        // A new wrapper is made on each call with nothing cached, so repeated calls may return
        // different GeoPackage instances.
        return GeoPackage.createFromInternal(mCoreGeoPackageRaster.getGeoPackage());
    }
}
