package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreStop;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.Calendar;

/**
 * A stop represents a location along a route and the costs associated with reaching it.
 */
public final class Stop {

  /**
   * Some values are cached beside this core object. The setters for geometry, network location and
   * time windows update both the core and the cache so the two stay consistent.
   */
  private final CoreStop mCoreStop;

  private Calendar mArrivalTime;
  private Calendar mDepartureTime;
  private Point mGeometry;
  private NetworkLocation mNetworkLocation;
  private Calendar mTimeWindowEnd;
  private Calendar mTimeWindowStart;

  /**
   * The geometry is checked for null inside createCoreStop, because the null check has to run
   * before this(...). Keeping the caller's Point means getGeometry returns the same instance
   * without converting.
   */
  public Stop(Point geometry) {
    this(createCoreStop(geometry));
    mGeometry = geometry;
  }

  public static Stop createFromInternal(CoreStop coreStop) {
    return coreStop != null ? new Stop(coreStop) : null;
  }

  private static CoreStop createCoreStop(Point geometry) {
    // The label reported for a null geometry is "point", while setGeometry uses "location".
    ArgumentChecks.checkNotNull(geometry, "point");
    return new CoreStop(geometry.getInternal());
  }

  private Stop(CoreStop coreStop) {
    mCoreStop = coreStop;
  }

  /**
   * Gets the CoreStop object.
   *
   * @return CoreStop
   */
  public CoreStop getInternal() {
    return mCoreStop;
  }

  /**
   * Returns the added cost of the stop for the given cost attribute.
   *
   * @param attribute the cost attribute name.
   * @return the cost added.
   */
  public double getAddedCost(String attribute) {
    return mCoreStop.getAddedCost(attribute);
  }

  /**
   * Returns the curb approach used when arriving at the stop.
   *
   * @return the curb approach.
   */
  public CurbApproach getArrivalCurbApproach() {
    return FieldItemState.toCurbApproach(mCoreStop.getArrivalCurbApproach());
  }

  /**
   * Returns the time of arrival at the stop.
   *
   * @return the arrival time, or {@code null} if none is set.
   */
  public Calendar getArrivalTime() {
    if (mArrivalTime == null) {
      // Native date values are converted to a Calendar and then released in finally. A null date
      // leaves the cache unset, so later calls query the core again.
      CoreDateTime coreDateTime = mCoreStop.getArrivalTime();
      if (coreDateTime != null) {
        try {
          mArrivalTime = CoreConverter.toCalendar(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mArrivalTime;
  }

  /**
   * Returns the arrival time shift of the stop.
   *
   * @return the arrival time shift.
   */
  public double getArrivalTimeShift() {
    return mCoreStop.getArrivalTimeShift();
  }

  /**
   * Returns the cumulative cost of the route up to the stop for the given cost attribute.
   *
   * @param attribute the cost attribute name.
   * @return the cumulative cost.
   */
  public double getCumulativeCost(String attribute) {
    return mCoreStop.getCumulativeCost(attribute);
  }

  /**
   * Returns the curb approach of the stop.
   *
   * @return the curb approach.
   */
  public CurbApproach getCurbApproach() {
    return FieldItemState.toCurbApproach(mCoreStop.getCurbApproach());
  }

  /**
   * Returns the bearing used for traversing the street network at the stop.
   *
   * @return the current bearing.
   */
  public double getCurrentBearing() {
    return mCoreStop.getCurrentBearing();
  }

  /**
   * Returns the number of degrees around the current bearing that are tolerated.
   *
   * @return the current bearing tolerance.
   */
  public double getCurrentBearingTolerance() {
    return mCoreStop.getCurrentBearingTolerance();
  }

  /**
   * Returns the curb approach used when departing from the stop.
   *
   * @return the curb approach.
   */
  public CurbApproach getDepartureCurbApproach() {
    return FieldItemState.toCurbApproach(mCoreStop.getDepartureCurbApproach());
  }

  /**
   * Returns the time of departure from the stop.
   *
   * @return the departure time, or {@code null} if none is set.
   */
  public Calendar getDepartureTime() {
    if (mDepartureTime == null) {
      CoreDateTime coreDateTime = mCoreStop.getDepartureTime();
      if (coreDateTime != null) {
        try {
          mDepartureTime = CoreConverter.toCalendar(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mDepartureTime;
  }

  /**
   * Returns the departure time shift of the stop.
   *
   * @return the departure time shift.
   */
  public double getDepartureTimeShift() {
    return mCoreStop.getDepartureTimeShift();
  }

  /**
   * Returns the distance between the location of the stop and its network location.
   *
   * @return the distance to network location.
   */
  public double getDistanceToNetworkLocation() {
    return mCoreStop.getDistanceToNetworkLocation();
  }

  /**
   * Returns the geometry of the stop.
   *
   * @return the geometry.
   */
  public Point getGeometry() {
    if (mGeometry == null) {
      // The Point from the core is converted only when no geometry was supplied or cached.
      mGeometry = CoreConverter.toPoint(mCoreStop.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Returns a value representing the status of the stop
   *
   * @return the location status.
   */
  public LocationStatus getLocationStatus() {
    return FieldItemState.toLocationStatus(mCoreStop.getLocationStatus());
  }

  /**
   * Returns the name of the stop.
   *
   * @return the name.
   */
  public String getName() {
    return mCoreStop.getName();
  }

  /**
   * Returns the navigation latency of the stop.
   *
   * @return the navigation latency.
   */
  public double getNavigationLatency() {
    return mCoreStop.getNavigationLatency();
  }

  /**
   * Returns the navigation speed of the stop.
   *
   * @return the navigation speed.
   */
  public double getNavigationSpeed() {
    return mCoreStop.getNavigationSpeed();
  }

  /**
   * Returns a location on the street network where the stop will be located.
   *
   * @return NetworkLocation
   */
  public NetworkLocation getNetworkLocation() {
    if (mNetworkLocation == null) {
      mNetworkLocation = NetworkLocation.createFromInternal(mCoreStop.getNetworkLocation());
    }
    return mNetworkLocation;
  }

  /**
   * Returns the name of the route the stop belongs to.
   *
   * @return the route name.
   */
  public String getRouteName() {
    return mCoreStop.getRouteName();
  }

  /**
   * Returns the order of visitation of the stop on its route.
   *
   * @return the sequence.
   */
  public int getSequence() {
    return mCoreStop.getSequence();
  }

  /**
   * Returns the ID of the stop.
   *
   * @return the stop ID.
   */
  public int getStopId() {
    return mCoreStop.getStopId();
  }

  /**
   * Returns the latest time at which the stop can be visited.
   *
   * @return the time window end, or {@code null} if none is set.
   */
  public Calendar getTimeWindowEnd() {
    if (mTimeWindowEnd == null) {
      CoreDateTime coreDateTime = mCoreStop.getTimeWindowEnd();
      if (coreDateTime != null) {
        try {
          mTimeWindowEnd = CoreConverter.toCalendar(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mTimeWindowEnd;
  }

  /**
   * Returns the earliest time at which the stop can be visited.
   *
   * @return the time window start, or {@code null} if none is set.
   */
  public Calendar getTimeWindowStart() {
    if (mTimeWindowStart == null) {
      CoreDateTime coreDateTime = mCoreStop.getTimeWindowStart();
      if (coreDateTime != null) {
        try {
          mTimeWindowStart = CoreConverter.toCalendar(coreDateTime);
        } finally {
          coreDateTime.dispose();
        }
      }
    }
    return mTimeWindowStart;
  }

  /**
   * Returns a value indicating how the stop is handled by the solver.
   *
   * @return the type.
   */
  public Type getType() {
    return CoreConverter.toStopType(mCoreStop.getStopType());
  }

  /**
   * Returns the amount of time by which the stop's time window was violated.
   *
   * @return the violation time.
   */
  public double getViolationTime() {
    return mCoreStop.getViolationTime();
  }

  /**
   * Returns the wait time at the stop.
   *
   * @return the wait time.
   */
  public double getWaitTime() {
    return mCoreStop.getWaitTime();
  }

  /**
   * Sets a cost that will be added for the given cost attribute when the stop is visited.
   *
   * @param attribute the cost attribute name.
   * @param cost      the cost to add.
   */
  public void setAddedCost(String attribute, double cost) {
    mCoreStop.setAddedCost(attribute, cost);
  }

  /**
   * Sets the curb approach of the stop.
   *
   * @param approach the curb approach, must not be {@code null}.
   */
  public void setCurbApproach(CurbApproach approach) {
    // Null is rejected before the enum is mapped to its core value.
    ArgumentChecks.checkNotNull(approach, "curbApproach");
    mCoreStop.setCurbApproach(FieldItemState.toCoreCurbApproach(approach));
  }

  /**
   * Sets the bearing used for traversing the street network at the stop.
   *
   * @param currentBearing a value in degrees.
   */
  public void setCurrentBearing(double currentBearing) {
    mCoreStop.setCurrentBearing(currentBearing);
  }

  /**
   * Sets the number of degrees around the current bearing that are tolerated.
   *
   * @param currentBearingTolerance a value in degrees.
   */
  public void setCurrentBearingTolerance(double currentBearingTolerance) {
    mCoreStop.setCurrentBearingTolerance(currentBearingTolerance);
  }

  /**
   * Sets the point location of the stop.
   *
   * @param geometry the point geometry of the stop, must not be {@code null}.
   */
  public void setGeometry(Point geometry) {
    // The cache is updated before the core. If the core call throws, the cache already holds the
    // new point.
    ArgumentChecks.checkNotNull(geometry, "location");
    mGeometry = geometry;
    mCoreStop.setGeometry(geometry.getInternal());
  }

  /**
   * Sets the name of the stop.
   *
   * @param name the name of the stop.
   */
  public void setName(String name) {
    mCoreStop.setName(name);
  }

  /**
   * Sets the navigation latency of the stop.
   *
   * @param navigationLatency a latency value.
   */
  public void setNavigationLatency(double navigationLatency) {
    mCoreStop.setNavigationLatency(navigationLatency);
  }

  /**
   * Sets the navigation speed of the stop.
   *
   * @param navigationSpeed a speed value.
   */
  public void setNavigationSpeed(double navigationSpeed) {
    mCoreStop.setNavigationSpeed(navigationSpeed);
  }

  /**
   * Sets a location on the street network where the stop will be located.
   *
   * @param networkLocation the network location, must not be {@code null}.
   */
  public void setNetworkLocation(NetworkLocation networkLocation) {
    ArgumentChecks.checkNotNull(networkLocation, "networkLocation");
    // The core is updated first, then the cache, so a failing core call leaves the old cached
    // location in place.
    mCoreStop.setNetworkLocation(networkLocation.getInternal());
    mNetworkLocation = networkLocation;
  }

  /**
   * Sets the name of the route the stop belongs to.
   *
   * @param routeName the route name.
   */
  public void setRouteName(String routeName) {
    mCoreStop.setRouteName(routeName);
  }

  /**
   * Sets the ID of the stop.
   *
   * @param stopId an identifier.
   */
  public void setStopId(int stopId) {
    mCoreStop.setStopId(stopId);
  }

  /**
   * Sets the latest time at which the stop can be visited.
   *
   * @param timeWindowEnd latest arrival time, or {@code null} to clear it.
   */
  public void setTimeWindowEnd(Calendar timeWindowEnd) {
    if (timeWindowEnd != null) {
      // The Calendar is reduced to Unix milliseconds, so its time zone is not carried into the
      // core value.
      final long unixMilliseconds = timeWindowEnd.getTimeInMillis();
      CoreDateTime coreDateTime = CoreDateTime.fromUnixMilliseconds(unixMilliseconds);
      try {
        mCoreStop.setTimeWindowEnd(coreDateTime);
      } finally {
        // The temporary native date is released whether or not the setter succeeds.
        coreDateTime.dispose();
      }
    } else {
      // The cast selects the CoreDateTime overload for the null argument, which clears the window
      // in the core.
      mCoreStop.setTimeWindowEnd((CoreDateTime) null);
    }
    // The caller's Calendar is cached as given. Later changes to that object show up in
    // getTimeWindowEnd but not in the core.
    mTimeWindowEnd = timeWindowEnd;
  }

  /**
   * Sets the earliest time at which the stop can be visited.
   *
   * @param timeWindowStart earliest arrival time, or {@code null} to clear it.
   */
  public void setTimeWindowStart(Calendar timeWindowStart) {
    if (timeWindowStart != null) {
      final long unixMilliseconds = timeWindowStart.getTimeInMillis();
      CoreDateTime coreDateTime = CoreDateTime.fromUnixMilliseconds(unixMilliseconds);
      try {
        mCoreStop.setTimeWindowStart(coreDateTime);
      } finally {
        coreDateTime.dispose();
      }
    } else {
      mCoreStop.setTimeWindowStart((CoreDateTime) null);
    }
    // As with the end time, the cached Calendar is the caller's own object.
    mTimeWindowStart = timeWindowStart;
  }

  /**
   * Sets the type that indicates how the stop is handled by the solver.
   *
   * @param type the stop type, must not be {@code null}.
   */
  public void setType(Type type) {
    ArgumentChecks.checkNotNull(type, "type");
    // The type is not cached, so getType always reads it back from the core.
    mCoreStop.setStopType(CoreConverter.toCoreStopType(type));
  }

  /**
   * Defines different types of stops.
   */
  public static enum Type {

    /**
     * A standard location to visit.
     */
    STOP,

    /**
     * A location the route passes through.
     */
    WAYPOINT,

    /**
     * A rest break.
     */
    REST_BREAK

  }

}
