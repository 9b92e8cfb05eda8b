package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityResult;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Represents the result of a closest facility {@link ClosestFacilityTask solve} operation.
 */
public final class ClosestFacilityResult {

  /**
   * Result lists are converted lazily once and then reused. Every call returns the same list
   * instance.
   */
  private final CoreClosestFacilityResult mCoreClosestFacilityResult;
  private List<Facility> mFacilities;
  private List<Incident> mIncidents;
  private List<String> mMessages;
  private List<PointBarrier> mPointBarriers;
  private List<PolygonBarrier> mPolygonBarriers;
  private List<PolylineBarrier> mPolylineBarriers;

  /**
   * Constructs an instance of ClosestFacilityResult using an internal core closest facility result object.
   *
   * @param coreClosestFacilityResult the core closest facility result
   */
  private ClosestFacilityResult(CoreClosestFacilityResult coreClosestFacilityResult) {
    mCoreClosestFacilityResult = coreClosestFacilityResult;
  }

  /**
   * Creates a ClosestFacilityResult that wraps the given internal core closest facility result.
   *
   * @param coreClosestFacilityResult the core closest facility result
   * @return the newly created closest facility result instance, or {@code null} if coreClosestFacilityResult is
   *         {@code null}
   */
  public static ClosestFacilityResult createFromInternal(CoreClosestFacilityResult coreClosestFacilityResult) {
    return (coreClosestFacilityResult != null) ? new ClosestFacilityResult(coreClosestFacilityResult) : null;
  }

  /**
   * Gets the language of the output directions.
   *
   * @return the language of the output directions
   */
  public String getDirectionsLanguage() {
    return mCoreClosestFacilityResult.getDirectionsLanguage();
  }

  /**
   * Gets the facilities of the solve result.
   *
   * @return a list of facilities
   */
  public List<Facility> getFacilities() {
    if (mFacilities == null) {
      mFacilities = ListConverter.toList(mCoreClosestFacilityResult.getFacilities());
    }
    return mFacilities;
  }

  /**
   * Gets the costs associated with the specified facility and cost attribute name.
   *
   * @param facilityCostAttributeName the name of the cost attribute
   * @param facilityIndex the index of the facility to get the costs for
   * @throws IllegalArgumentException if facilityCostAttributeName is {@code null} or empty
   * @throws IllegalArgumentException if facilityIndex is negative
   * @return the costs associated with the specified facility and cost attribute name
   */
  public List<Double> getFacilityCosts(String facilityCostAttributeName, int facilityIndex) {
    // The error names "attributeName", not the parameter's own name. Only negative indexes are
    // rejected here, so any upper bound is left to the core.
    ArgumentChecks.checkNotEmpty(facilityCostAttributeName, "attributeName");
    ArgumentChecks.checkNotNegative(facilityIndex, "facilityIndex");
    // Costs are not cached. Each call converts a new list.
    return ListConverter.toList(mCoreClosestFacilityResult.getFacilityCosts(facilityCostAttributeName, facilityIndex));
  }

  /**
   * Gets the incidents of the solve result.
   *
   * @return a list of incidents
   */
  public List<Incident> getIncidents() {
    if (mIncidents == null) {
      mIncidents = ListConverter.toList(mCoreClosestFacilityResult.getIncidents());
    }
    return mIncidents;
  }

  /**
   * Returns the internal CoreClosestFacilityResult for the ClosestFacilityResult object.
   *
   * @return the internal CoreClosestFacilityResult
   */
  public CoreClosestFacilityResult getInternal() {
    return mCoreClosestFacilityResult;
  }

  /**
   * Gets the warning or error messages returned by the solve method.
   *
   * @return the warning or error messages returned by the solve method.
   */
  public List<String> getMessages() {
    if (mMessages == null) {
      mMessages = ListConverter.toList(mCoreClosestFacilityResult.getMessages());
    }
    return mMessages;
  }

  /**
   * Gets the point barriers of the solve result.
   *
   * @return the point barriers
   */
  public List<PointBarrier> getPointBarriers() {
    if (mPointBarriers == null) {
      mPointBarriers = ListConverter.toList(mCoreClosestFacilityResult.getPointBarriers());
    }
    return mPointBarriers;
  }

  /**
   * Gets the polygon barriers of the solve result.
   *
   * @return the polygon barriers
   */
  public List<PolygonBarrier> getPolygonBarriers() {
    if (mPolygonBarriers == null) {
      mPolygonBarriers = ListConverter.toList(mCoreClosestFacilityResult.getPolygonBarriers());
    }
    return mPolygonBarriers;
  }

  /**
   * Gets the polyline barriers of the solve result.
   *
   * @return the polyline barriers
   */
  public List<PolylineBarrier> getPolylineBarriers() {
    if (mPolylineBarriers == null) {
      mPolylineBarriers = ListConverter.toList(mCoreClosestFacilityResult.getPolylineBarriers());
    }
    return mPolylineBarriers;
  }

  /**
   * Gets the indexes of the facilities for the given incident, ranked best-to-worst.
   *
   * @param incidentIndex the index of the incident to get the ranked facility list for
   * @throws IllegalArgumentException if incidentIndex is negative
   * @return the ranked facility indexes for the given incident
   */
  public List<Integer> getRankedFacilityIndexes(int incidentIndex) {
    // Ranked indexes are rebuilt on each call. Each index points into the facility list from
    // getFacilities.
    ArgumentChecks.checkNotNegative(incidentIndex, "incidentIndex");
    return ListConverter.toList(mCoreClosestFacilityResult.getRankedFacilityIndexes(incidentIndex));
  }

  /**
   * Gets the route between the specified indices.
   *
   * @param incidentIndex index of the incidents
   * @param facilityIndex index of the facilities
   * @return the route between the specified indices
   */
  public ClosestFacilityRoute getRoute(int incidentIndex, int facilityIndex) {
    // Neither index is checked here. A null from the core gives a null route.
    return ClosestFacilityRoute.createFromInternal(mCoreClosestFacilityResult.getRoute(incidentIndex, facilityIndex));
  }
}
