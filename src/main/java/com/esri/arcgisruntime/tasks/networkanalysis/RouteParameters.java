package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreRouteParameters;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.NativeCallbackList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Parameters used to describe and run a route task. Holds the stops, the
 * barriers, the travel mode and the output options of a route request.
 */
public final class RouteParameters {
    /**
     * These stay null until the matching deprecated getter is called; only then do setters and
     * clear methods keep them in step with the core object.
     */
    private NativeCallbackList<PointBarrier> mPointBarriers;
    private NativeCallbackList<PolygonBarrier> mPolygonBarriers;
    private NativeCallbackList<PolylineBarrier> mPolylineBarriers;

    /**
     * Cached after first read or set, so getTravelMode returns the instance passed to
     * setTravelMode.
     */
    private TravelMode mTravelMode;

    private final CoreRouteParameters mCoreRouteParameters;
    private List<String> mAccumulateAttributeNames;
    /**
     * Cached value for getStartTime; setStartTime overwrites it, including with null.
     */
    private Calendar mStartTime;
    private SpatialReference mOutputSpatialReference;
    private NativeCallbackList<Stop> mStops;

    /**
     * Used only by createFromInternal; it does no null check.
     */
    private RouteParameters(CoreRouteParameters coreRouteParameters) {
        mCoreRouteParameters = coreRouteParameters;
    }

    /**
     * Creates a default instance of RouteParameters.
     */
    public RouteParameters() {
        mCoreRouteParameters = new CoreRouteParameters();
    }

    /**
     * Static accessors let the anonymous onChanged overrides below reach this instance's fields.
     */
    public static CoreRouteParameters getCoreParameters(RouteParameters parameters) {
        return parameters.mCoreRouteParameters;
    }

    /**
     * Returns null until getStops has been called.
     */
    public static NativeCallbackList getStopsCollection(RouteParameters parameters) {
        return parameters.mStops;
    }

    public static NativeCallbackList getPointBarrierCollection(RouteParameters parameters) {
        return parameters.mPointBarriers;
    }

    public static NativeCallbackList getPolygonBarrierCollection(RouteParameters parameters) {
        return parameters.mPolygonBarriers;
    }

    public static NativeCallbackList getPolylineBarrierCollection(RouteParameters parameters) {
        return parameters.mPolylineBarriers;
    }

    // instantiate a RouteParameters wrapper
    public static RouteParameters createFromInternal(CoreRouteParameters coreRouteParameters) {
        if (coreRouteParameters != null) {
            return new RouteParameters(coreRouteParameters);
        } else {
            return null;
        }
    }

    /**
     * Skipped when no cached collection exists yet or when the new items equal the cached ones;
     * otherwise the cache is emptied and refilled in iteration order.
     */
    private <T> void replaceItems(NativeCallbackList<T> editCollection, Iterable<T> newCollection) {
        if (editCollection != null && !editCollection.equals(newCollection)) {
            editCollection.clear();
            for (T item : newCollection) {
                editCollection.add(item);
            }
        }
    }

    /**
     * A null collection means no deprecated getter was called, so there is nothing to clear.
     */
    private void clearCollection(NativeCallbackList editCollection) {
        if (editCollection != null) {
            editCollection.clear();
        }
    }

    /**
     * Sets the point barriers.
     *
     * @param barriers a collection of point barriers
     */
    public void setPointBarriers(Iterable<PointBarrier> barriers) {
        ArgumentChecks.checkNotNull(barriers, "barriers");
        // The cached list is updated before the core vector is set, so both hold the same barriers
        // afterwards.
        replaceItems(mPointBarriers, barriers);
        // The iterable is walked twice, once for the cache and once for the core vector, so it
        // must yield the same items each time.
        mCoreRouteParameters.setPointBarriers(ElementFactory.createVector(barriers, PointBarrier.class));
    }

    /**
     * Sets the polygon barriers.
     *
     * @param barriers a collection of polygon barriers
     */
    public void setPolygonBarriers(Iterable<PolygonBarrier> barriers) {
        ArgumentChecks.checkNotNull(barriers, "barriers");
        replaceItems(mPolygonBarriers, barriers);
        mCoreRouteParameters.setPolygonBarriers(ElementFactory.createVector(barriers, PolygonBarrier.class));
    }

    /**
     * Sets the polyline barriers.
     *
     * @param barriers a collection of polyline barriers
     */
    public void setPolylineBarriers(Iterable<PolylineBarrier> barriers) {
        ArgumentChecks.checkNotNull(barriers, "barriers");
        replaceItems(mPolylineBarriers, barriers);
        mCoreRouteParameters.setPolylineBarriers(ElementFactory.createVector(barriers, PolylineBarrier.class));
    }

    /**
     * Sets the stops collection from the specified iterable object.
     *
     * @param stops a collection of stops to visit
     */
    public void setStops(Iterable<Stop> stops) {
        ArgumentChecks.checkNotNull(stops, "stops");
        replaceItems(mStops, stops);
        mCoreRouteParameters.setStops(ElementFactory.createVector(stops, Stop.class));
    }

    /**
     * Sets stops using a feature table and query parameters.
     * 
     * @param featureTable the feature table with features a route can visit
     * @param queryParameters the parameters of a query on the feature table
     */
    public void setStops(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
        ArgumentChecks.checkNotNull(featureTable, "featureTable");
        ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
        // The cached list is emptied because stops now come from a feature query and no longer
        // match any list items.
        clearCollection(mStops);
        // This replaces any stops set earlier from an iterable.
        mCoreRouteParameters.setStops(featureTable.getInternal(), queryParameters.getInternal());
    }

    /**
     * Sets point barriers using a feature table and query parameters.
     * 
     * @param featureTable the feature table with the barrier features
     * @param queryParameters the parameters of a query on the feature table
     */
    public void setPointBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
        ArgumentChecks.checkNotNull(featureTable, "featureTable");
        ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
        // The cached list is emptied because barriers now come from a feature query and no longer
        // match any list items.
        clearCollection(mPointBarriers);
        mCoreRouteParameters.setPointBarriers(featureTable.getInternal(), queryParameters.getInternal());
    }

    /**
     * Sets polygon barriers using a feature table and query parameters.
     * 
     * @param featureTable the feature table with the barrier features
     * @param queryParameters the parameters of a query on the feature table
     */
    public void setPolygonBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
        ArgumentChecks.checkNotNull(featureTable, "featureTable");
        ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
        clearCollection(mPolygonBarriers);
        mCoreRouteParameters.setPolygonBarriers(featureTable.getInternal(), queryParameters.getInternal());
    }

    /**
     * Sets polyline barriers using a feature table and query parameters.
     * 
     * @param featureTable the feature table with the barrier features
     * @param queryParameters the parameters of a query on the feature table
     */
    public void setPolylineBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
        ArgumentChecks.checkNotNull(featureTable, "featureTable");
        ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
        clearCollection(mPolylineBarriers);
        mCoreRouteParameters.setPolylineBarriers(featureTable.getInternal(), queryParameters.getInternal());
    }

    /**
     * Removes all point barriers associated with this route parameters set.
     */
    public void clearPointBarriers() {
        // The cached list is cleared first so it matches the emptied core barriers.
        clearCollection(mPointBarriers);
        mCoreRouteParameters.clearPointBarriers();
    }

    /**
     * Removes all polygon barriers associated with this route parameters set.
     */
    public void clearPolygonBarriers() {
        clearCollection(mPolygonBarriers);
        mCoreRouteParameters.clearPolygonBarriers();
    }

    /**
     * Removes all polyline barriers associated with this route parameters set.
     */
    public void clearPolylineBarriers() {
        clearCollection(mPolylineBarriers);
        mCoreRouteParameters.clearPolylineBarriers();
    }

    /**
     * Removes all stops associated with this route parameters set.
     */
    public void clearStops() {
        // The cached list is cleared first so it matches the emptied core stops.
        clearCollection(mStops);
        mCoreRouteParameters.clearStops();
    }

    /**
     * Returns a list of the accumulated cost attribute names.
     *
     * @return a list of the accumulated cost attribute names
     */
    public List<String> getAccumulateAttributeNames() {
        if (mAccumulateAttributeNames == null) {
            // Built once around the core list and then reused.
            mAccumulateAttributeNames = new CacheFileResolver<>(mCoreRouteParameters.getAccumulateAttributeNames());
        }
        return mAccumulateAttributeNames;
    }

    /**
     * Gets the distance units to be used in generating text for directions
     * strings.
     *
     * @return the unit system
     */
    public UnitSystem getDirectionsDistanceUnits() {
        return CoreConverter.toUnitSystem(mCoreRouteParameters.getDirectionsDistanceUnits());
    }

    /**
     * Gets the language used for preparing directions.
     *
     * @return the language code
     */
    public String getDirectionsLanguage() {
        return mCoreRouteParameters.getDirectionsLanguage();
    }

    /**
     * Returns the route directions style to apply to the request.
     * 
     * @return the DirectionsStyle
     */
    public DirectionsStyle getDirectionsStyle() {
        return FieldItemState.toDirectionsStyle(mCoreRouteParameters.getDirectionsStyle());
    }

    /**
     * Returns the spatial reference to which the route geometry should be projected.
     *
     * @return a SpatialReference object
     */
    public SpatialReference getOutputSpatialReference() {
        // Cached after first read; setOutputSpatialReference replaces the cache.
        if (mOutputSpatialReference == null) {
            mOutputSpatialReference = SpatialReference.createFromInternal(mCoreRouteParameters.getOutputSpatialReference());
        }
        return mOutputSpatialReference;
    }

    // return the internal core object
    public CoreRouteParameters getInternal() {
        return mCoreRouteParameters;
    }

    /**
     * Returns a list of point barriers to use in the route task.
     * 
     * @return a list of point barriers
     *
     * @deprecated Use {@link #setPointBarriers(Iterable)} and
     * {@link #setPointBarriers(ArcGISFeatureTable, QueryParameters)} instead.
     */
    @Deprecated
    public List<PointBarrier> getPointBarriers() {
        // Created lazily with an empty core vector; once created, setters and clear methods update
        // it as well.
        if (mPointBarriers == null) {
            mPointBarriers = new NativeCallbackList<PointBarrier>(
                    ElementFactory.createVector(new ArrayList<PointBarrier>(), PointBarrier.class)) {
                // Called when the list changes, pushing the whole list back to the core object as
                // a new vector.
                @Override public void onChanged() {
                    RouteParameters.getCoreParameters(RouteParameters.this)
                            .setPointBarriers(RouteParameters.getPointBarrierCollection(RouteParameters.this).getCoreList());
                }
            };
        }

        return mPointBarriers;
    }

    /**
     * Returns a list of polygon barriers to use in the route task.
     * 
     * @return a list of polygon barriers
     *
     * @deprecated Use {@link #setPolygonBarriers(Iterable)} and
     * {@link #setPolygonBarriers(ArcGISFeatureTable, QueryParameters)} instead.
     */
    @Deprecated
    public List<PolygonBarrier> getPolygonBarriers() {
        // Created lazily with an empty core vector; once created, setters and clear methods update
        // it as well.
        if (mPolygonBarriers == null) {
            mPolygonBarriers = new NativeCallbackList<PolygonBarrier>(
                    ElementFactory.createVector(new ArrayList<PolygonBarrier>(), PolygonBarrier.class)) {
                // Called when the list changes, pushing the whole list back to the core object as
                // a new vector.
                @Override public void onChanged() {
                    RouteParameters.getCoreParameters(RouteParameters.this).setPolygonBarriers(
                            RouteParameters.getPolygonBarrierCollection(RouteParameters.this).getCoreList());
                }
            };
        }
        return mPolygonBarriers;
    }

    /**
     * Returns a list of polyline barriers to use in the route task.
     * 
     * @return a list of polyline barriers
     *
     * @deprecated Use {@link #setPolylineBarriers(Iterable)} and
     * {@link #setPolylineBarriers(ArcGISFeatureTable, QueryParameters)} instead.
     */
    @Deprecated
    public List<PolylineBarrier> getPolylineBarriers() {
        // Created lazily with an empty core vector; once created, setters and clear methods update
        // it as well.
        if (mPolylineBarriers == null) {
            mPolylineBarriers = new NativeCallbackList<PolylineBarrier>(
                    ElementFactory.createVector(new ArrayList<PolylineBarrier>(), PolylineBarrier.class)) {
                // Called when the list changes, pushing the whole list back to the core object as
                // a new vector.
                @Override public void onChanged() {
                    RouteParameters.getCoreParameters(RouteParameters.this).setPolylineBarriers(
                            RouteParameters.getPolylineBarrierCollection(RouteParameters.this).getCoreList());
                }
            };
        }
        return mPolylineBarriers;
    }

    /**
     * Returns the route shape type used to solve for the route geometry.
     * 
     * @return a RouteShapeType
     */
    public RouteShapeType getRouteShapeType() {
        return FieldItemState.toRouteShapeType(mCoreRouteParameters.getRouteShapeType());
    }

    /**
     * Returns the search where clause for the given attribute name.
     *
     * @param attributeName the attribute name
     * @return the where clause
     */
    public String getSearchWhereClause(String attributeName) {
        return mCoreRouteParameters.getSearchWhereClause(attributeName);
    }

    /**
     * Returns the time at which travel is to start.
     *
     * @return a time, or null if there is none
     */
    public Calendar getStartTime() {
        // A null core time leaves the cache null, so each call asks the core object again until a
        // time exists.
        if (mStartTime == null) {
            final CoreDateTime coreDateTime = mCoreRouteParameters.getStartTime();
            if (coreDateTime != null) {
                try {
                    mStartTime = CoreConverter.toCalendar(coreDateTime);
                } finally {
                    // The core date-time is released in finally, so it is freed even when
                    // conversion throws.
                    coreDateTime.dispose();
                }
            }
        }
        return mStartTime;
    }

    /**
     * Returns a list of the stops used to calculate a route.
     *
     * @deprecated Use {@link #setStops(Iterable)} and
     * {@link #setStops(ArcGISFeatureTable, QueryParameters)} instead.
     *
     * @return a list of stops
     */
    @Deprecated
    public List<Stop> getStops() {
        // Created lazily with an empty core vector; once created, setStops and clearStops update
        // it as well.
        if (mStops == null) {
            CoreVector coreVector = ElementFactory.createVector(new ArrayList<Stop>(), Stop.class);
            mStops = new NativeCallbackList<Stop>(coreVector) {
                // Called when the list changes, pushing the whole list back to the core object as
                // a new vector.
                @Override public void onChanged() {
                    RouteParameters.getCoreParameters(RouteParameters.this)
                            .setStops(RouteParameters.getStopsCollection(RouteParameters.this).getCoreList());
                }
            };
        }
        return mStops;
    }

    /**
     * Returns the travel mode supplied to the routing task.
     *
     * @return a travel mode
     */
    public TravelMode getTravelMode() {
        if (mTravelMode == null) {
            mTravelMode = TravelMode.createFromInternal(mCoreRouteParameters.getTravelMode());
        }
        return mTravelMode;
    }

    /**
     * Returns whether the best sequence of the stops should be found.
     *
     * @return true if the best sequence should be found; otherwise false
     */
    public boolean isFindBestSequence() {
        return mCoreRouteParameters.isFindBestSequence();
    }

    /**
     * Returns true if the first stop on the route should be preserved as first
     * in the route; otherwise false.
     *
     * @return true if the first stop is preserved; otherwise false
     */
    public boolean isPreserveFirstStop() {
        return mCoreRouteParameters.isPreserveFirstStop();
    }

    /**
     * Returns true if the last stop on the route should be preserved as last in
     * the route; otherwise false.
     *
     * @return true if the last stop is preserved; otherwise false
     */
    public boolean isPreserveLastStop() {
        return mCoreRouteParameters.isPreserveLastStop();
    }

    /**
     * Returns true if directions should be included in the route result;
     * otherwise false.
     *
     * @return true if the route result has directions; otherwise false
     */
    public boolean isReturnDirections() {
        return mCoreRouteParameters.isReturnDirections();
    }

    /**
     * Returns true if point barriers should be included in the route result;
     * otherwise false.
     *
     * @return true if the route result has point barriers; otherwise false
     */
    public boolean isReturnPointBarriers() {
        return mCoreRouteParameters.isReturnPointBarriers();
    }

    /**
     * Returns true if polygon barriers should be included in the route result;
     * otherwise false.
     *
     * @return true if the route result has polygon barriers; otherwise false
     */
    public boolean isReturnPolygonBarriers() {
        return mCoreRouteParameters.isReturnPolygonBarriers();
    }

    /**
     * Returns true if polyline barriers should be included in the route result;
     * otherwise false.
     *
     * @return true if the route result has polyline barriers; otherwise false
     */
    public boolean isReturnPolylineBarriers() {
        return mCoreRouteParameters.isReturnPolylineBarriers();
    }

    /**
     * Returns true if routes should be included in the route result; otherwise
     * false.
     *
     * @return true if the route result has routes; otherwise false
     */
    public boolean isReturnRoutes() {
        return mCoreRouteParameters.isReturnRoutes();
    }

    /**
     * Returns true if stops should be included in the route result; otherwise
     * false.
     *
     * @return true if the route result has stops; otherwise false
     */
    public boolean isReturnStops() {
        return mCoreRouteParameters.isReturnStops();
    }

    /**
     * Sets the distance units to be used in generating text for directions
     * strings.
     *
     * @param units the unit system
     */
    public void setDirectionsDistanceUnits(UnitSystem units) {
        // The name given in the error is the property name, not the parameter name.
        ArgumentChecks.checkNotNull(units, "directionsDistanceUnits");
        mCoreRouteParameters.setDirectionsDistanceUnits(CoreConverter.toCoreUnitSystem(units));
    }

    /**
     * Sets the language used in generating text for directions strings.
     *
     * @param language the language code
     */
    public void setDirectionsLanguage(String language) {
        mCoreRouteParameters.setDirectionsLanguage(language);
    }

    /**
     * Sets the route directions style to apply to the request.
     * 
     * @param directionsStyle the route directions style to apply to the request
     */
    public void setDirectionsStyle(DirectionsStyle directionsStyle) {
        mCoreRouteParameters.setDirectionsStyle(FieldItemState.toCoreDirectionsStyle(directionsStyle));
    }

    /**
     * Sets whether the best sequence of the stops should be found.
     *
     * @param findBestSequence true if the best sequence should be found; otherwise false
     */
    public void setFindBestSequence(boolean findBestSequence) {
        mCoreRouteParameters.setFindBestSequence(findBestSequence);
    }

    /**
     * Sets the spatial reference to which the route geometry should be projected.
     *
     * @param spatialReference a spatial reference
     */
    public void setOutputSpatialReference(SpatialReference spatialReference) {
        ArgumentChecks.checkNotNull(spatialReference, "outputSpatialReference");
        mCoreRouteParameters.setOutputSpatialReference(spatialReference.getInternal());
        // Cached after the core call, so a failure there leaves the old cached value in place.
        this.mOutputSpatialReference = spatialReference;
    }

    /**
     * Sets true if the first stop on the route should be preserved as first in
     * the route; otherwise false.
     *
     * @param preserved true if the first stop is preserved; otherwise false
     */
    public void setPreserveFirstStop(boolean preserved) {
        mCoreRouteParameters.setPreserveFirstStop(preserved);
    }

    /**
     * Sets true if the last stop on the route should be preserved as last in
     * the route; otherwise false.
     *
     * @param preserved true if the last stop is preserved; otherwise false
     */
    public void setPreserveLastStop(boolean preserved) {
        mCoreRouteParameters.setPreserveLastStop(preserved);
    }

    /**
     * Sets whether directions should be included in the route result.
     *
     * @param returnDirections whether directions should be returned in the route
     */
    public void setReturnDirections(boolean returnDirections) {
        mCoreRouteParameters.setReturnDirections(returnDirections);
    }

    /**
     * Sets whether point barriers should be included in the route result.
     *
     * @param returnPointBarriers whether to return point barriers in the route result
     */
    public void setReturnPointBarriers(boolean returnPointBarriers) {
        mCoreRouteParameters.setReturnPointBarriers(returnPointBarriers);
    }

    /**
     * Sets whether polygon barriers should be included in the route result.
     *
     * @param returnPolygonBarriers whether to return polygon barriers in the route result
     */
    public void setReturnPolygonBarriers(boolean returnPolygonBarriers) {
        mCoreRouteParameters.setReturnPolygonBarriers(returnPolygonBarriers);
    }

    /**
     * Sets whether polyline barriers should be included in the route result.
     *
     * @param returnPolylineBarriers whether to return polyline barriers in the route result
     */
    public void setReturnPolylineBarriers(boolean returnPolylineBarriers) {
        mCoreRouteParameters.setReturnPolylineBarriers(returnPolylineBarriers);
    }

    /**
     * Sets whether routes should be included in the route result.
     *
     * @param returnRoutes whether to return routes in the route result
     */
    public void setReturnRoutes(boolean returnRoutes) {
        mCoreRouteParameters.setReturnRoutes(returnRoutes);
    }

    /**
     * Sets whether stops should be included in the route result.
     *
     * @param returnStops whether to return stops in the route result
     */
    public void setReturnStops(boolean returnStops) {
        mCoreRouteParameters.setReturnStops(returnStops);
    }

    /**
     * Sets the shape type of the routes to return.
     *
     * @param type a RouteShapeType
     */
    public void setRouteShapeType(RouteShapeType type) {
        mCoreRouteParameters.setRouteShapeType(FieldItemState.toCoreRouteShapeType(type));
    }

    /**
     * Sets the search where clause for the given attribute name.
     *
     * @param attributeName the attribute name
     * @param whereClause   the where clause
     */
    public void setSearchWhereClause(String attributeName, String whereClause) {
        mCoreRouteParameters.setSearchWhereClause(attributeName, whereClause);
    }

    /**
     * Sets the time at which travel is to start. A null value clears the start
     * time.
     *
     * @param startTime a time, or null
     */
    public void setStartTime(Calendar startTime) {
        // A non-null time is sent as Unix milliseconds, e.g. 1000 ms after the epoch becomes a
        // core time one second after it.
        if (startTime != null) {
            final CoreDateTime coreDateTime = CoreDateTime.fromUnixMilliseconds(startTime.getTimeInMillis());
            if (coreDateTime != null) {
                try {
                    mCoreRouteParameters.setStartTime((coreDateTime));
                } finally {
                    // The core date-time is released in finally, so it is freed even when the core
                    // setter throws.
                    coreDateTime.dispose();
                }
            }
        } else {
            //This handles the case of setting the start time to null
            mCoreRouteParameters.setStartTime((CoreDateTime) null);
        }
        // The cache gets the caller's Calendar even when the core conversion returned null.
        mStartTime = startTime;
    }

    /**
     * Sets the travel mode supplied to the routing task.
     *
     * @param travelMode a travel mode
     */
    public void setTravelMode(TravelMode travelMode) {
        ArgumentChecks.checkNotNull(travelMode, "travelMode");
        mCoreRouteParameters.setTravelMode(travelMode.getInternal());
        // Cached only after the core call succeeds.
        mTravelMode = travelMode;
    }

}
