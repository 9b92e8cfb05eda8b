package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityTaskInfo;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The object holding configuration information of a closest facility network service.
 */
public final class ClosestFacilityTaskInfo {

    /**
     * Every getter reads through this core object; the wrapper holds no other state than the
     * lazily built caches below.
     */
    private final CoreClosestFacilityTaskInfo mCoreClosestFacilityTaskInfo;

    /**
     * The cached fields start as null and are filled on first access, so each conversion runs at
     * most once per instance unless the conversion itself yields null.
     */
    private List<String> mAccumulateAttributeNames;
    private Map<String, CostAttribute> mCostAttributes;
    private SpatialReference mOutputSpatialReference;
    private Map<String, RestrictionAttribute> mRestrictionAttributes;
    private Calendar mStartTime;
    private List<String> mSupportedLanguages;
    private List<String> mSupportedRestrictionUsageParameterValues;
    private List<TravelMode> mTravelModes;

    private ClosestFacilityTaskInfo(CoreClosestFacilityTaskInfo coreClosestFacilityTaskInfo) {
        mCoreClosestFacilityTaskInfo = coreClosestFacilityTaskInfo;
    }

    /**
     * Creates a ClosestFacilityTaskInfo instance from a core ClosestFacilityTaskInfo.
     *
     * @param coreClosestFacilityTaskInfo The core ClosestFacilityTaskInfo object
     * @return a new instance of ClosestFacilityTaskInfo or null if coreClosestFacilityTaskInfo is null
     */
    public static ClosestFacilityTaskInfo createFromInternal(CoreClosestFacilityTaskInfo coreClosestFacilityTaskInfo) {
        // A null core object maps to a null wrapper instead of a wrapper whose getters would
        // throw.
        if (coreClosestFacilityTaskInfo != null) {
            return new ClosestFacilityTaskInfo(coreClosestFacilityTaskInfo);
        }
        return null;
    }

    /**
     * Get a list of attribute names for which the user can specify the accumulation.
     *
     * @return a List of attribute names for the user to accumulate
     */
    public List<String> getAccumulateAttributeNames() {
        if (mAccumulateAttributeNames == null) {
            // The list is built once and the same instance is returned on later calls, so later
            // changes in the core object are not reflected here.
            mAccumulateAttributeNames = ListConverter.toList(mCoreClosestFacilityTaskInfo.getAccumulateAttributeNames());
        }
        return mAccumulateAttributeNames;
    }

    /**
     * Returns an unmodifiable map of cost attributes.
     *
     * @return a Map of cost attributes
     */
    public Map<String, CostAttribute> getCostAttributes() {
        if (mCostAttributes == null) {
            // The map wraps the core map and is made unmodifiable, so callers cannot change the
            // service's cost attributes through it.
            mCostAttributes = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreClosestFacilityTaskInfo.getCostAttributes()));
        }
        return mCostAttributes;
    }

    /**
     * Returns the default impedance cutoff value.
     *
     * @return the default impedance cutoff value
     */
    public double getDefaultImpedanceCutoff() {
        // Scalar values are read from the core object on every call and are never cached.
        return mCoreClosestFacilityTaskInfo.getDefaultImpedanceCutoff();
    }

    /**
     * Returns the default closest facility count.
     *
     * @return the default number of target facilities
     */
    public int getDefaultTargetFacilityCount() {
        return mCoreClosestFacilityTaskInfo.getDefaultTargetFacilityCount();
    }

    /**
     * Returns the default travel mode name.
     *
     * @return the default travel mode name
     */
    public String getDefaultTravelModeName() {
        return mCoreClosestFacilityTaskInfo.getDefaultTravelModeName();
    }

    /**
     * The units for directions distance.
     *
     *@return The {@link UnitSystem} enumerator specifying the units of distance in
     *         travel directions
     */
    public UnitSystem getDirectionsDistanceUnits() {
        return CoreConverter.toUnitSystem(mCoreClosestFacilityTaskInfo.getDirectionsDistanceUnits());
    }

    /**
     * Returns the default language to be used for travel directions.
     *
     * @return the directions language
     */
    public String getDirectionsLanguage() {
        return mCoreClosestFacilityTaskInfo.getDirectionsLanguage();
    }

    /**
     * Returns the default value for the directions style.
     *
     * @return the default directions style
     */
    public DirectionsStyle getDirectionsStyle() {
        return FieldItemState.toDirectionsStyle(mCoreClosestFacilityTaskInfo.getDirectionsStyle());
    }

    /**
     * Returns a value that defines the support for directions messages.
     *
     * @return the support for directions messages
     */
    public NetworkDirectionsSupport getDirectionsSupport() {
        return CoreConverter.toNetworkDirectionsSupport(mCoreClosestFacilityTaskInfo.getDirectionsSupport());
    }

    /**
     * Retrieves the internal closest facility task info object.
     *
     * @return the underlying ClosestFacilityTaskInfo object
     */
    public CoreClosestFacilityTaskInfo getInternal() {
        return mCoreClosestFacilityTaskInfo;
    }

    /**
     * Returns the maximum locating distance.
     *
     * @return the maximum locating distance
     */
    public double getMaxLocatingDistance() {
        return mCoreClosestFacilityTaskInfo.getMaxLocatingDistance();
    }

    /**
     * Returns the name of the transportation network this service uses.
     *
     * @return the name of the transportation network this service uses
     */
    public String getNetworkName() {
        return mCoreClosestFacilityTaskInfo.getNetworkName();
    }

    /**
     * Returns the spatial reference in which the results from this solver will be returned.
     *
     * @return the spatial reference in which the results from this solver will be returned
     */
    public SpatialReference getOutputSpatialReference() {
        if (mOutputSpatialReference == null) {
            // If the core object has no spatial reference, the cache stays null and the conversion
            // is retried on the next call.
            mOutputSpatialReference = SpatialReference.createFromInternal(mCoreClosestFacilityTaskInfo.getOutputSpatialReference());
        }
        return mOutputSpatialReference;
    }

    /**
     * Returns an unmodifiable map of restrictions.
     *
     * @return a Map of restrictions
     */
    public Map<String, RestrictionAttribute> getRestrictionAttributes() {
        if (mRestrictionAttributes == null) {
            // Like the cost attributes, this map is read-only for callers and is built only once.
            mRestrictionAttributes = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreClosestFacilityTaskInfo.getRestrictionAttributes()));
        }
        return mRestrictionAttributes;
    }

    /**
     * Returns the default value for the shape type in solve results.
     *
     * @return the desired geometry representation in the result
     */
    public RouteShapeType getRouteShapeType() {
        return FieldItemState.toRouteShapeType(mCoreClosestFacilityTaskInfo.getRouteShapeType());
    }

    /**
     * Returns the default start time for time-dependent impedance values.
     *
     * @return the default start time for time-dependent impedance values
     */
    public Calendar getStartTime() {
        if (mStartTime == null) {
            // The core date object is a separate native handle that must be released once it has
            // been converted.
            CoreDateTime coreStartTime = mCoreClosestFacilityTaskInfo.getStartTime();
            // With no start time, nothing is cached and null is returned; the core object is asked
            // again on the next call.
            if (coreStartTime != null) {
                try {
                    mStartTime = CoreConverter.toCalendar(coreStartTime);
                } finally {
                    coreStartTime.dispose();
                }
            }
        }
        return mStartTime;
    }

    /**
     * Returns the default start time usage.
     *
     * @return the default start time usage
     */
    public StartTimeUsage getStartTimeUsage() {
        return CoreConverter.toStartTimeUsage(mCoreClosestFacilityTaskInfo.getStartTimeUsage());
    }

    /**
     * Gets the list of supported languages for directions strings that may be
     * returned in the output directions.
     *
     * @return the list of supported languages for directions strings that may be returned
     *         in the output directions
     */
    public List<String> getSupportedLanguages() {
        if (mSupportedLanguages == null) {
            mSupportedLanguages = ListConverter.toList(mCoreClosestFacilityTaskInfo.getSupportedLanguages());
        }
        return mSupportedLanguages;
    }

    /**
     * Returns a list of strings indicating the possible restriction usage parameter values.
     *
     * @return a List of supported restriction usage parameter values
     */
    public List<String> getSupportedRestrictionUsageParameterValues() {
        if (mSupportedRestrictionUsageParameterValues == null) {
            mSupportedRestrictionUsageParameterValues = ListConverter.toList(mCoreClosestFacilityTaskInfo.getSupportedRestrictionUsageParameterValues());
        }
        return mSupportedRestrictionUsageParameterValues;
    }

    /**
     * Returns the default travel direction.
     *
     * @return the default travel direction.
     */
    public TravelDirection getTravelDirection() {
        return FieldItemState.toTravelDirection(mCoreClosestFacilityTaskInfo.getTravelDirection());
    }

    /**
     * Returns a list of TravelMode objects containing the travel modes supported by the service.
     *
     * @return a List of TravelModes
     */
    public List<TravelMode> getTravelModes() {
        if (mTravelModes == null) {
            mTravelModes = ListConverter.toList(mCoreClosestFacilityTaskInfo.getTravelModes());
        }
        return mTravelModes;
    }
}
