package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGeocodeParameters;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/**
 * Represents parameters for geocoding, defining the method of search for geocoding, and the format of the resulting
 * GeocodeResult Objects.
 */
public final class GeocodeParameters {

    /**
     * All state lives in this core handle; the fields below only cache wrappers built from it on
     * first use, so getters and setters read and write through the handle.
     */
    private final CoreGeocodeParameters mCoreGeocodeParameters;
    /**
     * Set either by the setter or lazily from the handle on first read; it is never cleared, so a
     * later change made directly on the handle is not seen here.
     */
    private Point mPreferredSearchLocation;
    private Geometry mSearchArea;
    private CacheFileResolver<String> mCategories;
    private CacheFileResolver<String> mAttributeNames;
    private SpatialReference mOutputSpatialReference;

    /**
     * Constructs an empty GeocodeParameters object.
     */
    public GeocodeParameters() {
        mCoreGeocodeParameters = new CoreGeocodeParameters();
    }

    /**
     * Constructs an GeocodeParameters object using a previously constructed CoreGeocodeParameters
     * created from the runtimecore.
     *
     * @param coreGeocodeParameters the input CoreGeocodeParameters handle.
     */
    private GeocodeParameters(final CoreGeocodeParameters coreGeocodeParameters) {
        // Wraps the given handle as is: changes made through this object are visible to any other
        // holder of the same handle.
        mCoreGeocodeParameters = coreGeocodeParameters;
    }

    /**
     * Constructs a GeocodeParameters from a CoreGeocodeParameters.
     *
     * @param coreGeocodeParameters the CoreGeocodeParameters handle to convert
     * @return a GeocodeParameters object, or null if the handle is null
     */
    public static GeocodeParameters createFromInternal(final CoreGeocodeParameters coreGeocodeParameters) {
        // A null handle maps to null rather than to an empty parameters object.
        return (coreGeocodeParameters == null) ? null : new GeocodeParameters(coreGeocodeParameters);
    }

    /**
     * A list of category names to include in the geocoding operation.
     */
    public List<String> getCategories() {
        // Built once and then reused, so the caller always gets the same list instance, backed by
        // the core collection.
        if (mCategories == null) {
            mCategories = new CacheFileResolver<>(mCoreGeocodeParameters.getCategories());
        }
        return mCategories;
    }

    /**
     * The code of the country to geocode within.
     */
    public String getCountryCode() {
        return mCoreGeocodeParameters.getCountryCode();
    }

    /**
     * Gets the GeocodeParameters's internal handle from the runtimecore.
     */
    public CoreGeocodeParameters getInternal() {
        // Returns the live handle that the geocode calls on LocatorTask pass to the core.
        return mCoreGeocodeParameters;
    }

    /**
     * The maximum number of results to return.
     */
    public int getMaxResults() {
        return mCoreGeocodeParameters.getMaxResults();
    }

    /**
     * Minimum accuracy threshold for matched addresses.
     */
    public double getMinScore() {
        return mCoreGeocodeParameters.getMinScore();
    }

    /**
     * The code of the language in which results should be returned.
     */
    public String getOutputLanguageCode() {
        return mCoreGeocodeParameters.getOutputLanguageCode();
    }

    /**
     * The spatial reference of the x/y coordinates returned by a geocode request.
     *
     * This is useful for applications using a map with a spatial reference different than that of the geocode
     * service.
     */
    public SpatialReference getOutputSpatialReference() {
        // Only a non-null result is cached; if the core holds no spatial reference this lookup
        // runs again on each call.
        if (mOutputSpatialReference == null) {
            mOutputSpatialReference = SpatialReference.createFromInternal(mCoreGeocodeParameters.getOutputSpatialReference());
        }
        return mOutputSpatialReference;
    }

    /**
     * A point that specifies the preferred location to use when geocoding an address or place.
     */
    public Point getPreferredSearchLocation() {
        // The cache is filled by the setter too, so after a set this returns the exact Point that
        // was passed in.
        if (mPreferredSearchLocation == null) {
            mPreferredSearchLocation = Point.createFromInternal(mCoreGeocodeParameters.getPreferredSearchLocation());
        }
        return mPreferredSearchLocation;
    }

    /**
     * A list of attribute names to include in the geocode result.
     */
    public List<String> getResultAttributeNames() {
        if (mAttributeNames == null) {
            mAttributeNames = new CacheFileResolver<>(mCoreGeocodeParameters.getResultAttributeNames());
        }
        return mAttributeNames;
    }

    /**
     * An area that limits the search for candidate geocode results.
     */
    public Geometry getSearchArea() {
        if (mSearchArea == null) {
            // The concrete Geometry subtype is chosen by the converter from the core geometry.
            mSearchArea = CoreConverter.toGeometry(mCoreGeocodeParameters.getSearchArea());
        }
        return mSearchArea;
    }

    /**
     * A boolean indicating whether or not the results are intended for storage.
     */
    public boolean isForStorage() {
        return mCoreGeocodeParameters.getForStorage();
    }

    /**
     * Sets the code of the country to geocode within.
     *
     * @param countryCode The country code to be set.
     */
    public void setCountryCode(final String countryCode) {
        mCoreGeocodeParameters.setCountryCode(countryCode);
    }

    /**
     * Sets a boolean indicating whether or not the results are intended for storage.
     *
     * @param forStorage The flag value to be set.
     */
    public void setForStorage(final boolean forStorage) {
        mCoreGeocodeParameters.setForStorage(forStorage);
    }

    /**
     * Sets the maximum number of results to return.
     *
     * @param maxResults The maximum number of results to set.
     */
    public void setMaxResults(final int maxResults) {
        mCoreGeocodeParameters.setMaxResults(maxResults);
    }

    /**
     * Sets the minimum accuracy threshold for matched addresses.
     *
     * @param minScore The minimum score value to set.
     */
    public void setMinScore(final double minScore) {
        mCoreGeocodeParameters.setMinScore(minScore);
    }

    /**
     * Sets the code of the language in which results should be returned.
     *
     * @param languageCode The language code to set.
     */
    public void setOutputLanguageCode(final String languageCode) {
        mCoreGeocodeParameters.setOutputLanguageCode(languageCode);
    }

    /**
     * Sets the spatial reference of the x/y coordinates returned by a geocode request.
     *
     * This is useful for applications using a map with a spatial reference different than that of the geocode
     * service.
     *
     * @param outputSpatialReference The spatial reference to set.
     */
    public void setOutputSpatialReference(final SpatialReference outputSpatialReference) {
        // Null is allowed here, unlike the other geometry setters, and clears the output spatial
        // reference on the core side.
        CoreSpatialReference coreSpatialReference = outputSpatialReference == null ? null :
                outputSpatialReference.getInternal();
        // The core value is written before the cache so that both always hold the same reference.
        mCoreGeocodeParameters.setOutputSpatialReference(coreSpatialReference);
        mOutputSpatialReference = outputSpatialReference;
    }

    /**
     * Sets a point that specifies the preferred location to use when geocoding an address or place.
     *
     * @param preferredSearchLocation The point to be set.
     */
    public void setPreferredSearchLocation(final Point preferredSearchLocation) {
        // Null is rejected, so once a preferred location is set it cannot be cleared through this
        // setter.
        ArgumentChecks.checkNotNull(preferredSearchLocation, "preferredSearchLocation");
        mCoreGeocodeParameters.setPreferredSearchLocation(preferredSearchLocation.getInternal());
        mPreferredSearchLocation = preferredSearchLocation;
    }

    /**
     * Sets an area that limits the search for candidate geocode results.
     *
     * @param searchArea The area to be set.
     */
    public void setSearchArea(final Geometry searchArea) {
        // Null is rejected, so once a search area is set it cannot be cleared through this setter.
        ArgumentChecks.checkNotNull(searchArea, "searchArea");
        mCoreGeocodeParameters.setSearchArea(searchArea.getInternal());
        mSearchArea = searchArea;
    }
}
