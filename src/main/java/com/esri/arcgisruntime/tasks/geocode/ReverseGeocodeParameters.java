package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreReverseGeocodeParameters;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;

import java.util.List;

/**
 * Parameters for reverse geocoding, defining the criteria for how to geocode a location and the format of the
 * resulting GeocodeResult Objects.
 */
public final class ReverseGeocodeParameters {

    /**
     * Core handle that holds all simple values; the fields below only cache wrappers.
     */
    private final CoreReverseGeocodeParameters mCoreReverseGeocodeParameters;
    private SpatialReference mOutputSpatialReference;
    /**
     * Declared as a List but filled with a CacheFileResolver, the same backing type used for
     * attribute names.
     */
    private List<String> mFeatureTypes;
    private CacheFileResolver<String> mAttributeNames;

    /**
     * Constructs a ReverseGeocodeParameters object with no properties set.
     */
    public ReverseGeocodeParameters() {
        mCoreReverseGeocodeParameters = new CoreReverseGeocodeParameters();
    }

    /**
     * Constructs an ReverseGeocodeParameters object using a previously constructed CoreReverseGeocodeParameters
     * created from the runtimecore.
     *
     * @param coreReverseGeocodeParameters the given CoreReverseGeocodeParameters to convert.
     */
    private ReverseGeocodeParameters(final CoreReverseGeocodeParameters coreReverseGeocodeParameters) {
        // Wraps the given handle as is, sharing it with any other holder.
        mCoreReverseGeocodeParameters = coreReverseGeocodeParameters;
    }

    /**
     * Creates a ReverseGeocodeParameters from a CoreReverseGeocodeParameters.
     *
     * @param coreReverseGeocodeParameters the CoreReverseGeocodeParameters handle
     * @return a ReverseGeocodeParameters object, or null if the handle is null
     */
    public static ReverseGeocodeParameters createFromInternal(
            final CoreReverseGeocodeParameters coreReverseGeocodeParameters) {
        // A null handle gives null rather than an empty parameters object.
        return (coreReverseGeocodeParameters == null) ? null
                : new ReverseGeocodeParameters(coreReverseGeocodeParameters);
    }

    /**
     * The list of feature type names to get in a reverse geocode operation.
     */
    public List<String> getFeatureTypes() {
            if (mFeatureTypes == null) {
                // Built once and reused, so later calls return the same list, backed by the core
                // collection.
                mFeatureTypes = new CacheFileResolver<>(mCoreReverseGeocodeParameters.getFeatureTypes());
        }
        return mFeatureTypes;
    }

    /**
     * Gets the ReverseGeocodeParameter's internal CoreReverseGeocodeParameters handle.
     */
    public CoreReverseGeocodeParameters getInternal() {
        return mCoreReverseGeocodeParameters;
    }

    /**
     * The maximum distance from the input location to a returned address candidate.
     */
    public double getMaxDistance() {
        return mCoreReverseGeocodeParameters.getMaxDistance();
    }

    /**
     * The maximum number of results to return from a reverse geocode request.
     */
    public int getMaxResults() {
        return mCoreReverseGeocodeParameters.getMaxResults();
    }

    /**
     * The code of the language in which results should be returned.
     */
    public String getOutputLanguageCode() {
        return mCoreReverseGeocodeParameters.getOutputLanguageCode();
    }

    /**
     * The spatial reference of the x/y coordinates returned by a geocode request.
     *
     * This is useful for applications using a map with a spatial reference different than that of the geocode
     * service.
     */
    public SpatialReference getOutputSpatialReference() {
        if (mOutputSpatialReference == null) {
            // Only a non-null result is cached, so an unset reference is looked up again on each
            // call.
            mOutputSpatialReference = SpatialReference
                    .createFromInternal(mCoreReverseGeocodeParameters.getOutputSpatialReference());
        }
        return mOutputSpatialReference;
    }

    /**
     * The list of attribute names to include in the geocode result.
     */
    public List<String> getResultAttributeNames() {
        if (mAttributeNames == null) {
            mAttributeNames = new CacheFileResolver<>(mCoreReverseGeocodeParameters.getResultAttributeNames());
        }
        return mAttributeNames;
    }

    /**
     * Gets a boolean indicating whether or not the results are intended for storage.
     */
    public boolean isForStorage() {
        return mCoreReverseGeocodeParameters.getForStorage();
    }

    /**
     * Sets a boolean indicating whether or not the results are intended for storage.
     *
     * @param forStorage The flag value to be set.
     */
    public void setForStorage(final boolean forStorage) {
        mCoreReverseGeocodeParameters.setForStorage(forStorage);
    }

    /**
     * Sets the maximum distance from the input location to a returned address candidate.
     *
     * @param maxDistance Value to set the max distance to.
     */
    public void setMaxDistance(final double maxDistance) {
        mCoreReverseGeocodeParameters.setMaxDistance(maxDistance);
    }

    /**
     * Sets the maximum number of results to return from a reverse geocode request.
     *
     * @param maxResults Value to set the max results to.
     */
    public void setMaxResults(final int maxResults) {
        mCoreReverseGeocodeParameters.setMaxResults(maxResults);
    }

    /**
     * Sets the code of the language in which results should be returned.
     *
     * @param languageCode Language code to set
     */
    public void setOutputLanguageCode(final String languageCode) {
        mCoreReverseGeocodeParameters.setOutputLanguageCode(languageCode);
    }

    /**
     * Sets the spatial reference of the x/y coordinates returned by a geocode request.
     *
     * This is useful for applications using a map with a spatial reference different than that of the geocode service.
     *
     * @param spatialReference The spatial reference to set for the output.
     */
    public void setOutputSpatialReference(final SpatialReference spatialReference) {
        // Null clears the output spatial reference; the core is updated first, then the cache.
        CoreSpatialReference coreSpatialReference = spatialReference == null ? null : spatialReference.getInternal();
        mCoreReverseGeocodeParameters.setOutputSpatialReference(coreSpatialReference);
        mOutputSpatialReference = spatialReference;
    }
}
