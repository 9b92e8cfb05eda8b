package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityParameters;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.Calendar;
import java.util.List;

/**
 * Represents the parameters of a {@link ClosestFacilityTask closest facility task}.
 */
public final class ClosestFacilityParameters {

  /**
   * Wrapped core parameters. The fields below only cache Java views of some core values, and each
   * is filled on first get or replaced on set.
   */
  private final CoreClosestFacilityParameters mCoreClosestFacilityParameters;

  private SpatialReference mOutputSpatialReference;
  private Calendar mStartTime;
  private TravelMode mTravelMode;
  /**
   * Lazily built list view over the core attribute names. It is created once and then reused, so
   * edits through it are meant to reach the core parameters.
   */
  private List<String> mAccumulateAttributeNames;

  /**
   * Sets the facilities.
   *
   * @param facilities the facilities
   * @throws IllegalArgumentException if facilities is {@code null}
   */
  public void setFacilities(Iterable<Facility> facilities){
    ArgumentChecks.checkNotNull(facilities, "facilities");
    // The iterable is copied into a core array at call time. Later changes to the caller's
    // collection are not seen.
    mCoreClosestFacilityParameters.setFacilities(ElementFactory.toCoreArray(facilities,Facility.class));
  }

  public void setIncidents(Iterable<Incident> incidents){
    ArgumentChecks.checkNotNull(incidents, "incidents");
    mCoreClosestFacilityParameters.setIncidents(ElementFactory.toCoreArray(incidents, Incident.class));
  }

  public void setPointBarriers(Iterable<PointBarrier> barriers){
    ArgumentChecks.checkNotNull(barriers,"barriers");
    mCoreClosestFacilityParameters.setPointBarriers(ElementFactory.toCoreArray(barriers, PointBarrier.class));
  }

  public void setPolygonBarriers(Iterable<PolygonBarrier> barriers){
    ArgumentChecks.checkNotNull(barriers, "barriers");
    mCoreClosestFacilityParameters.setPolygonBarriers(ElementFactory.toCoreArray(barriers, PolygonBarrier.class));
  }

  public void setPolylineBarriers(Iterable<PolylineBarrier> polylineBarriers) {
    // The error names "barriers", not the parameter's own name, to match the other barrier
    // setters.
    ArgumentChecks.checkNotNull(polylineBarriers, "barriers");
    mCoreClosestFacilityParameters.setPolylineBarriers(ElementFactory.toCoreArray(polylineBarriers, PolylineBarrier.class));
  }

  /**
   * Feature-table setters pass the table and query to the core, and the query is presumably run
   * later. Both arguments must be non-null, while the query itself may select no rows.
   */
  public void setFacilities(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    ArgumentChecks.checkNotNull(featureTable, "featureTable");
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    mCoreClosestFacilityParameters.setFacilitiesWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  public void setIncidents(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    ArgumentChecks.checkNotNull(featureTable, "featureTable");
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    mCoreClosestFacilityParameters.setIncidentsWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  public void setPointBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    ArgumentChecks.checkNotNull(featureTable, "featureTable");
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    mCoreClosestFacilityParameters.setPointBarriersWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  public void setPolygonBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    ArgumentChecks.checkNotNull(featureTable, "featureTable");
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    mCoreClosestFacilityParameters.setPolygonBarriersWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  public void setPolylineBarriers(ArcGISFeatureTable featureTable, QueryParameters queryParameters) {
    ArgumentChecks.checkNotNull(featureTable, "featureTable");
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    mCoreClosestFacilityParameters.setPolylineBarriersWithFeatureTable(featureTable.getInternal(), queryParameters.getInternal());
  }

  /**
   * Constructs an instance of ClosestFacilityParameters using an internal core closest facility parameters object.
   *
   * @param coreClosestFacilityParameters the core closest facility parameters
   */
  private ClosestFacilityParameters(CoreClosestFacilityParameters coreClosestFacilityParameters) {
    mCoreClosestFacilityParameters = coreClosestFacilityParameters;
  }

  /**
   * Creates a ClosestFacilityParameters that wraps the given internal core closest facility parameters object.
   *
   * @param coreClosestFacilityParameters the core closest facility parameters
   * @return a new ClosestFacilityParameters instance, or {@code null} if coreClosestFacilityParameters is {@code null}
   */
  public static ClosestFacilityParameters createFromInternal(CoreClosestFacilityParameters coreClosestFacilityParameters) {
    return (coreClosestFacilityParameters != null) ? new ClosestFacilityParameters(coreClosestFacilityParameters) : null;
  }

  /**
   * Removes the facilities parameter.
   */
  public void clearFacilities() {
    // Clearing goes straight to the core object. No cached field holds stops or barriers, so
    // nothing here needs resetting.
    mCoreClosestFacilityParameters.clearFacilities();
  }

  /**
   * Removes the incidents parameter.
   */
  public void clearIncidents() {
    mCoreClosestFacilityParameters.clearIncidents();
  }

  /**
   * Removes the point barriers parameter.
   */
  public void clearPointBarriers() {
    mCoreClosestFacilityParameters.clearPointBarriers();
  }

  /**
   * Removes the polygon barriers parameter.
   */
  public void clearPolygonBarriers() {
    mCoreClosestFacilityParameters.clearPolygonBarriers();
  }

  /**
   * Removes the polyline barriers parameter.
   */
  public void clearPolylineBarriers() {
    mCoreClosestFacilityParameters.clearPolylineBarriers();
  }

  /**
   * Gets the names of the attributes to accumulate when solving. The returned list is backed by these parameters.
   *
   * @return the names of the attributes to accumulate
   */
  public List<String> getAccumulateAttributeNames() {
    if (mAccumulateAttributeNames == null) {
      // This wrapper is built once. Later calls return the same instance, so callers share one
      // list.
      mAccumulateAttributeNames = new CacheFileResolver<>
              (mCoreClosestFacilityParameters.getAccumulateAttributeNames());
    }
    return mAccumulateAttributeNames;
  }

  /**
   * Gets the default impedance cutoff.
   */
  public double getDefaultImpedanceCutoff() {
    return mCoreClosestFacilityParameters.getDefaultImpedanceCutoff();
  }

  /**
   * Gets the default number of facilities to find for each incident.
   */
  public int getDefaultTargetFacilityCount() {
    return mCoreClosestFacilityParameters.getDefaultTargetFacilityCount();
  }

  /**
   * Gets the unit system used for distances in the directions.
   */
  public UnitSystem getDirectionsDistanceUnits() {
    return CoreConverter.toUnitSystem(mCoreClosestFacilityParameters.getDirectionsDistanceUnits());
  }

  /**
   * Gets the desired directions language code.
   */
  public String getDirectionsLanguage() {
    return mCoreClosestFacilityParameters.getDirectionsLanguage();
  }

  /**
   * Gets the desired style of directions to be generated when calculating a route.
   */
  public DirectionsStyle getDirectionsStyle() { return FieldItemState.toDirectionsStyle(mCoreClosestFacilityParameters.getDirectionsStyle()); }

  /**
   * Returns the internal CoreClosestFacilityParameters for the ClosestFacilityParameters object.
   *
   * @return the internal CoreClosestFacilityParameters
   */
  public CoreClosestFacilityParameters getInternal() {
    return mCoreClosestFacilityParameters;
  }

  /**
   * Gets the desired spatial reference for the returned geometries.
   */
  public SpatialReference getOutputSpatialReference() {
    // The spatial reference is cached after the first read. A null from the core is re-read on
    // every call, because null also means "not cached".
    if (mOutputSpatialReference == null) {
      mOutputSpatialReference = SpatialReference.createFromInternal(
          mCoreClosestFacilityParameters.getOutputSpatialReference());
    }
    return mOutputSpatialReference;
  }

  /**
   * Gets the type of shape requested for the returned routes.
   */
  public RouteShapeType getRouteShapeType() {
    return FieldItemState.toRouteShapeType(mCoreClosestFacilityParameters.getRouteShapeType());
  }

  /**
   * Gets the search where clause for the given name.
   *
   * @param fieldName the name by which to query the search where clause
   */
  public String getSearchWhereClause(String fieldName) {
    return mCoreClosestFacilityParameters.getSearchWhereClause(fieldName);
  }

  /**
   * Gets the start time to use when evaluating dynamic or time-of-day attributes and restrictions.
   */
  public Calendar getStartTime() {
    if (mStartTime == null) {
      // The core date-time is a native object that this method owns. It is disposed in finally
      // even if conversion throws, and only the converted Calendar is kept.
      final CoreDateTime coreDateTime = mCoreClosestFacilityParameters.getStartTime();
      // No start time in the core leaves the cache null, so the core is asked again next time.
      if (coreDateTime != null) {
        try {
          mStartTime = CoreConverter.toCalendar(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mStartTime;
  }

  /**
   * Gets a value representing the start time usage value.
   */
  public StartTimeUsage getStartTimeUsage() {
    return CoreConverter.toStartTimeUsage(mCoreClosestFacilityParameters.getStartTimeUsage());
  }

  /**
   * Gets the travel direction between facilities and incidents.
   */
  public TravelDirection getTravelDirection() {
    return FieldItemState.toTravelDirection(mCoreClosestFacilityParameters.getTravelDirection());
  }

  /**
   * Gets the travel mode.
   */
  public TravelMode getTravelMode() {
    if (mTravelMode == null) {
      // Cached after the first read. setTravelMode replaces this cache together with the core
      // value, so the two stay in step.
      mTravelMode = TravelMode.createFromInternal(mCoreClosestFacilityParameters.getTravelMode());
    }
    return mTravelMode;
  }

  /**
   * Specifies whether directions should be returned when solving.
   */
  public boolean isReturnDirections() {
    return mCoreClosestFacilityParameters.getReturnDirections();
  }

  /**
   * Specifies whether input point barriers should be returned in the result.
   */
  public boolean isReturnPointBarriers() {
    return mCoreClosestFacilityParameters.getReturnPointBarriers();
  }

  /**
   * Specifies whether input polygon barriers should be returned in the result.
   */
  public boolean isReturnPolygonBarriers() {
    return mCoreClosestFacilityParameters.getReturnPolygonBarriers();
  }

  /**
   * Specifies whether input polyline barriers should be returned in the result.
   */
  public boolean isReturnPolylineBarriers() {
    return mCoreClosestFacilityParameters.getReturnPolylineBarriers();
  }

  /**
   * Specifies whether route geometries should be returned when solving.
   */
  public boolean isReturnRoutes() {
    return mCoreClosestFacilityParameters.getReturnRoutes();
  }

  /**
   * Sets the default impedance cutoff.
   *
   * @param impedanceCutoff the impedance cutoff
   */
  public void setDefaultImpedanceCutoff(double impedanceCutoff) {
    mCoreClosestFacilityParameters.setDefaultImpedanceCutoff(impedanceCutoff);
  }

  /**
   * Sets the default number of facilities to find for each incident.
   *
   * @param facilityCount the number of facilities to find
   */
  public void setDefaultTargetFacilityCount(int facilityCount) {
    mCoreClosestFacilityParameters.setDefaultTargetFacilityCount(facilityCount);
  }

  /**
   * Sets the unit system used for distances in the directions.
   *
   * @param directionsDistanceUnits the unit system used for distances in the directions
   * @throws IllegalArgumentException if directionsDistanceUnits is {@code null}
   */
  public void setDirectionsDistanceUnits(UnitSystem directionsDistanceUnits) {
    ArgumentChecks.checkNotNull(directionsDistanceUnits, "directionsDistanceUnits");
    mCoreClosestFacilityParameters.setDirectionsDistanceUnits(CoreConverter.toCoreUnitSystem(directionsDistanceUnits));
  }

  /**
   * Sets the desired language to be used when computing directions.
   *
   * @param directionsLanguage the directions language
   */
  public void setDirectionsLanguage(String directionsLanguage) {
    // Unlike most setters, there is no null check here. The value is passed to the core unchanged.
    mCoreClosestFacilityParameters.setDirectionsLanguage(directionsLanguage);
  }

  /**
   * Sets the desired style of directions to be generated when calculating a route.
   *
   * @param directionsStyle the directions style
   * @throws IllegalArgumentException if directionsStyle is {@code null}
   */
  public void setDirectionsStyle(DirectionsStyle directionsStyle) {
    ArgumentChecks.checkNotNull(directionsStyle, "directionsStyle");
    mCoreClosestFacilityParameters.setDirectionsStyle(FieldItemState.toCoreDirectionsStyle(directionsStyle));
  }

  /**
   * Sets the desired spatial reference for the returned geometries.
   *
   * @param outputSpatialReference the desired spatial reference for the output geometries
   * @throws IllegalArgumentException if outputSpatialReference is {@code null}
   */
  public void setOutputSpatialReference(SpatialReference outputSpatialReference) {
    ArgumentChecks.checkNotNull(outputSpatialReference, "outputSpatialReference");
    mCoreClosestFacilityParameters.setOutputSpatialReference(outputSpatialReference.getInternal());
    // The cache is updated only after the core accepts the value, so a throwing core call leaves
    // the cache unchanged.
    mOutputSpatialReference = outputSpatialReference;
  }

  /**
   * Specifies whether directions should be returned when solving.
   *
   * @param returnDirections {@code true} if directions should be computed
   */
  public void setReturnDirections(boolean returnDirections) {
    mCoreClosestFacilityParameters.setReturnDirections(returnDirections);
  }

  /**
   * Specifies whether input point barriers should be returned.
   *
   * @param returnPointBarriers {@code true} if input point barriers should be returned
   */
  public void setReturnPointBarriers(boolean returnPointBarriers) {
    mCoreClosestFacilityParameters.setReturnPointBarriers(returnPointBarriers);
  }

  /**
   * Specifies whether input polygon barriers should be returned in the result.
   *
   * @param returnPolygonBarriers {@code true} if input polygon barriers should be returned
   */
  public void setReturnPolygonBarriers(boolean returnPolygonBarriers) {
    mCoreClosestFacilityParameters.setReturnPolygonBarriers(returnPolygonBarriers);
  }

  /**
   * Specifies whether input polyline barriers should be returned in the result.
   *
   * @param returnPolylineBarriers {@code true} if input polyline barriers should be returned
   */
  public void setReturnPolylineBarriers(boolean returnPolylineBarriers) {
    mCoreClosestFacilityParameters.setReturnPolylineBarriers(returnPolylineBarriers);
  }

  /**
   * Specifies whether route geometries should be returned when solving.
   *
   * @param returnRoutes {@code true} if route geometries should be returned
   */
  public void setReturnRoutes(boolean returnRoutes) {
    mCoreClosestFacilityParameters.setReturnRoutes(returnRoutes);
  }

  /**
   * Specifies the type of shape requested for the returned routes.
   *
   * @param routeShapeType the type of shape requested for routes generated for a closest facility
   * @throws IllegalArgumentException if routeShapeType is {@code null}
   */
  public void setRouteShapeType(RouteShapeType routeShapeType) {
    ArgumentChecks.checkNotNull(routeShapeType, "routeShapeType");
    mCoreClosestFacilityParameters.setRouteShapeType(FieldItemState.toCoreRouteShapeType(routeShapeType));
  }

  /**
   * Sets the search where clause for the given name.
   *
   * @param fieldName the name the where clause applies to
   * @param whereClause the where clause
   */
  public void setSearchWhereClause(String fieldName, String whereClause) {
    // Neither argument is checked, so null or empty names go to the core unchanged.
    mCoreClosestFacilityParameters.setSearchWhereClause(fieldName, whereClause);
  }

  /**
   * Sets the start time to use when evaluating dynamic or time-of-day attributes and restrictions.
   *
   * @param startTime the start time, may be {@code null}
   */
  public void setStartTime(Calendar startTime) {
    if (startTime != null) {
      // The Calendar is reduced to epoch milliseconds. Time zone and locale are not passed on,
      // only the instant.
      final CoreDateTime coreDateTime = CoreDateTime.fromUnixMilliseconds(startTime.getTimeInMillis());
      // If no core date-time could be made, the core start time is left as it was, but the cache
      // below is still set to startTime. The two can then differ.
      if (coreDateTime != null) {
        try {
          mCoreClosestFacilityParameters.setStartTime(coreDateTime);
        } finally {
          // The temporary native date-time is freed whether or not the set succeeds.
          coreDateTime.dispose();
        }
      }
    } else {
      // A null Calendar clears the start time in the core. The cast picks the CoreDateTime
      // overload.
      mCoreClosestFacilityParameters.setStartTime((CoreDateTime) null);
    }
    // The caller's Calendar object itself is cached, not a copy. Changing it later changes what
    // getStartTime returns, but not what the core holds.
    mStartTime = startTime;
  }

  /**
   * Sets how the start time is used when evaluating dynamic or time-of-day attributes and restrictions.
   *
   * @param startTimeUsage the start time usage
   * @throws IllegalArgumentException if startTimeUsage is {@code null}
   */
  public void setStartTimeUsage(StartTimeUsage startTimeUsage) {
    ArgumentChecks.checkNotNull(startTimeUsage, "startTimeUsage");
    mCoreClosestFacilityParameters.setStartTimeUsage(CoreConverter.toCoreStartTimeUsage(startTimeUsage));
  }

  /**
   * Sets the travel direction between facilities and incidents.
   *
   * @param travelDirection the travel direction
   * @throws IllegalArgumentException if travelDirection is {@code null}
   */
  public void setTravelDirection(TravelDirection travelDirection) {
    ArgumentChecks.checkNotNull(travelDirection, "travelDirection");
    mCoreClosestFacilityParameters.setTravelDirection(FieldItemState.toCoreTravelDirection(travelDirection));
  }

  /**
   * Sets the travel mode.
   *
   * @param travelMode the travel mode that will be used on this route
   * @throws IllegalArgumentException if travelMode is {@code null}
   */
  public void setTravelMode(TravelMode travelMode) {
    ArgumentChecks.checkNotNull(travelMode, "travelMode");
    mCoreClosestFacilityParameters.setTravelMode(travelMode.getInternal());
    mTravelMode = travelMode;
  }
}
