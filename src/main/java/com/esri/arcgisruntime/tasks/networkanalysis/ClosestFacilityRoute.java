package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreClosestFacilityRoute;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.Calendar;
import java.util.List;

/**
 * Represents the components of a route between a facility-incident pair.
 */
public final class ClosestFacilityRoute {

  /**
   * Wrapped core route. Geometry, maneuvers and times are cached Java views, while costs and
   * numeric totals are read from the core on every call.
   */
  private final CoreClosestFacilityRoute mCoreClosestFacilityRoute;
  private Polyline mRouteGeometry;
  private List<DirectionManeuver> mDirectionManeuvers;
  private Calendar mEndTime;
  private Calendar mStartTime;

  /**
   * Constructs an instance of ClosestFacilityRoute using an internal core closest facility route object.
   *
   * @param coreClosestFacilityRoute the core closest facility route
   */
  private ClosestFacilityRoute(CoreClosestFacilityRoute coreClosestFacilityRoute) {
    mCoreClosestFacilityRoute = coreClosestFacilityRoute;
  }

  /**
   * Creates a ClosestFacilityRoute that wraps the given internal core closest facility route.
   *
   * @param coreClosestFacilityRoute the core closest facility route
   * @return the newly created closest facility route instance, or {@code null} if coreClosestFacilityRoute is
   *         {@code null}
   */
  public static ClosestFacilityRoute createFromInternal(CoreClosestFacilityRoute coreClosestFacilityRoute) {
    return (coreClosestFacilityRoute != null) ? new ClosestFacilityRoute(coreClosestFacilityRoute) : null;
  }

  /**
   * Gets the curb approach at arrival.
   *
   * @return the CurbApproach
   */
  public CurbApproach getArrivalCurbApproach() {
    return FieldItemState.toCurbApproach(mCoreClosestFacilityRoute.getArrivalCurbApproach());
  }

  /**
   * Gets the total cost for the route for the given cost attribute.
   *
   * @param costAttrName the name of the cost to get a total of
   * @throws IllegalArgumentException if costAttrName is {@code null} or empty.
   * @return the total cost for the route
   */
  public double getCost(String costAttrName) {
    // Empty and null names are rejected before the core lookup. The error names "attributeName".
    ArgumentChecks.checkNotEmpty(costAttrName, "attributeName");
    return mCoreClosestFacilityRoute.getCost(costAttrName);
  }

  /**
   * Gets the curb approach at departure.
   *
   * @return the CurbApproach
   */
  public CurbApproach getDepartureCurbApproach() {
    return FieldItemState.toCurbApproach(mCoreClosestFacilityRoute.getDepartureCurbApproach());
  }

  /**
   * Gets the list of direction maneuvers of the route.
   *
   * @return the list of directions
   */
  public List<DirectionManeuver> getDirectionManeuvers() {
    if (mDirectionManeuvers == null) {
      mDirectionManeuvers = ListConverter.toList(mCoreClosestFacilityRoute.getDirectionManeuvers());
    }
    return mDirectionManeuvers;
  }

  /**
   * Gets the arrival time at the destination.
   *
   * @return the arrival time at the destination
   */
  public Calendar getEndTime() {
    if (mEndTime == null) {
      // The native date-time returned here is owned by this method and disposed after conversion.
      // A null result is not cached, so it is fetched again next time.
      final CoreDateTime coreDateTime = mCoreClosestFacilityRoute.getEndTime();
      if (coreDateTime != null) {
        try {
          mEndTime = CoreConverter.toCalendar(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mEndTime;
  }

  /**
   * Gets the end time shift of the route.
   *
   * @return the end time shift of the route
   */
  public double getEndTimeShift() {
    return mCoreClosestFacilityRoute.getEndTimeShift();
  }

  /**
   * Returns the internal CoreClosestFacilityRoute for the ClosestFacilityRoute object.
   *
   * @return the internal CoreClosestFacilityRoute
   */
  public CoreClosestFacilityRoute getInternal() {
    return mCoreClosestFacilityRoute;
  }

  /**
   * Gets the route geometry.
   *
   * @return the route geometry
   */
  public Polyline getRouteGeometry() {
    if (mRouteGeometry == null) {
      // The geometry is wrapped once and then reused, so callers share one Polyline.
      mRouteGeometry = Polyline.createFromInternal(mCoreClosestFacilityRoute.getRouteGeometry());
    }
    return mRouteGeometry;
  }

  /**
   * Gets the departure time from the origin.
   *
   * @return the departure time from the origin
   */
  public Calendar getStartTime() {
    if (mStartTime == null) {
      // Same ownership rule as getEndTime: dispose the native object in finally and keep only the
      // Calendar.
      final CoreDateTime coreDateTime = mCoreClosestFacilityRoute.getStartTime();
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
   * Gets the start time shift of the route.
   *
   * @return the start time shift of the route
   */
  public double getStartTimeShift() {
    return mCoreClosestFacilityRoute.getStartTimeShift();
  }

  /**
   * Gets the total length of the route.
   *
   * @return the total length of the route
   */
  public double getTotalLength() {
    return mCoreClosestFacilityRoute.getTotalLength();
  }

  /**
   * Gets total time for the route.
   *
   * @return the total time for the route
   */
  public double getTotalTime() {
    return mCoreClosestFacilityRoute.getTotalTime();
  }

  /**
   * Gets the travel time for the route.
   *
   * @return the travel time for the route
   */
  public double getTravelTime() {
    return mCoreClosestFacilityRoute.getTravelTime();
  }
}
