package com.esri.arcgisruntime.navigation;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreTrackingDistance;
import com.esri.arcgisruntime.internal.jni.CoreTrackingProgress;
import com.esri.arcgisruntime.internal.jni.CoreTrackingStatus;
import com.esri.arcgisruntime.internal.navigation.NavigationEnumConverter;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteResult;

import java.util.List;

/**
 * An object describing the current tracking status at a point in time.
 */
public final class TrackingStatus {

  /**
   * The cache builds wrappers through wrap, and wrap always makes a new TrackingStatus. Any reuse
   * of a wrapper for the same core status therefore comes only from this cache.
   */
  private static final WrapperCache.Callback<CoreTrackingStatus, TrackingStatus> WRAPPER_CALLBACK =
      TrackingStatus::wrap;
  private static final WrapperCache<CoreTrackingStatus, TrackingStatus> WRAPPER_CACHE = new WrapperCache<>(
      WRAPPER_CALLBACK);

  /**
   * Set once in the constructor and never replaced. Every getter reads from this one core status.
   */
  private final CoreTrackingStatus mCoreTrackingStatus;

  /**
   * The fields below are filled on first request and then returned as is. If a conversion yields
   * null, the field stays unset and the core is asked again on the next call.
   */
  private Progress mDestinationProgress;
  private LocationDataSource.Location mDisplayLocation;
  private LocationDataSource.Location mLocationOnRoute;
  private Progress mManeuverProgress;
  private Progress mRouteProgress;
  private RouteResult mRouteResult;

  private TrackingStatus(CoreTrackingStatus coreTrackingStatus) {
    mCoreTrackingStatus = coreTrackingStatus;
  }

  private static TrackingStatus newInstance(CoreTrackingStatus coreTrackingStatus) {
    return new TrackingStatus(coreTrackingStatus);
  }

  /**
   * Always creates a new wrapper and has no null check. createFromInternal is the path that
   * handles null and goes through the cache.
   */
  public static TrackingStatus wrap(CoreTrackingStatus coreTrackingStatus) {
    return newInstance(coreTrackingStatus);
  }

  /**
   * Creates an instance of this class from an internal instance.
   *
   * @param coreTrackingStatus the internal instance
   * @return the instance wrapped in the external class
   * @exclude
   */
  public static TrackingStatus createFromInternal(CoreTrackingStatus coreTrackingStatus) {
    // A null core status gives null. Any other value is resolved through the wrapper cache rather
    // than by calling wrap directly.
    return (coreTrackingStatus != null) ? WRAPPER_CACHE.get(coreTrackingStatus) : null;
  }

  /**
   * Returns whether the tracker is approaching the final destination.
   */
  public boolean getApproachingFinalDestination() {
    // Read from the core status on every call and not stored.
    return mCoreTrackingStatus.getApproachingFinalDestination();
  }

  /**
   * The maneuver index the tracker is currently on.
   */
  public int getCurrentManeuverIndex() {
    return mCoreTrackingStatus.getCurrentManeuverIndex();
  }

  /**
   * An object describing the progress towards the next stop.
   */
  public Progress getDestinationProgress() {
    if (mDestinationProgress == null) {
      // Progress.createFromInternal returns null for a null core progress. In that case this
      // getter returns null and retries the core call on the next request.
      mDestinationProgress = Progress.createFromInternal(mCoreTrackingStatus.getDestinationProgress());
    }
    return mDestinationProgress;
  }

  /**
   * The status of the next destination
   */
  public DestinationStatus getDestinationStatus() {
    // Converted on every call; the enum result is not stored.
    return NavigationEnumConverter.convertDestinationStatus(mCoreTrackingStatus.getDestinationStatus());
  }

  /**
   * The current estimated location.
   */
  public LocationDataSource.Location getDisplayLocation() {
    if (mDisplayLocation == null) {
      // Converted once; later calls return the same Location object.
      mDisplayLocation = CoreConverter.toLocation(mCoreTrackingStatus.getDisplayLocation());
    }
    return mDisplayLocation;
  }

  /**
   * Gets the wrapped internal instance.
   *
   * @return the core instance
   * @exclude
   */
  public CoreTrackingStatus getInternal() {
    return mCoreTrackingStatus;
  }

  /**
   * Whether or not the device is currently on the route.
   */
  public boolean isOnRoute() {
    return mCoreTrackingStatus.isOnRoute();
  }

  /**
   * Indicates whether a route is currently being calculated.
   */
  public boolean isRouteCalculating() {
    return mCoreTrackingStatus.isRouteCalculating();
  }

  /**
   * The device's current location on the route.
   */
  public LocationDataSource.Location getLocationOnRoute() {
    if (mLocationOnRoute == null) {
      mLocationOnRoute = CoreConverter.toLocation(mCoreTrackingStatus.getLocationOnRoute());
    }
    return mLocationOnRoute;
  }

  /**
   * An object describing the progress towards the next maneuver.
   */
  public Progress getManeuverProgress() {
    if (mManeuverProgress == null) {
      mManeuverProgress = Progress.createFromInternal(mCoreTrackingStatus.getManeuverProgress());
    }
    return mManeuverProgress;
  }

  /**
   * The number of remaining destinations.
   */
  public int getRemainingDestinationCount() {
    return mCoreTrackingStatus.getRemainingDestinationCount();
  }

  /**
   * An object describing the progress towards the end of the traveled route.
   */
  public Progress getRouteProgress() {
    if (mRouteProgress == null) {
      mRouteProgress = Progress.createFromInternal(mCoreTrackingStatus.getRouteProgress());
    }
    return mRouteProgress;
  }

  /**
   * An object describing the route. May be null.
   */
  public RouteResult getRouteResult() {
    // The result may be null. A null result leaves the field unset, so the core is queried again
    // on the next call.
    if (mRouteResult == null) {
      mRouteResult = RouteResult.createFromInternal(mCoreTrackingStatus.getRouteResult());
    }
    return mRouteResult;
  }

  /**
   * The stop indexes at the next destination.
   */
  public List<Integer> getStopIndexesAtNextDestination() {
    // Not cached: the list conversion runs on every call, unlike the progress and location fields.
    return ListConverter.convert(mCoreTrackingStatus.getStopIndexesAtNextDestination());
  }

  /**
   * A class to hold a display and scalar distance.
   */
  public static class Distance {

    /**
     * Distance wrappers are not shared through a cache; each createFromInternal call builds a new
     * one. Reuse comes only from the owning Progress holding on to its instance.
     */
    private final CoreTrackingDistance mCoreTrackingDistance;

    private LinearUnit mDisplayTextUnits;

    private Distance(CoreTrackingDistance coreTrackingDistance) {
      mCoreTrackingDistance = coreTrackingDistance;
    }

    /**
     * Creates an instance of this class from an existing instance.
     *
     * @param coreTrackingDistance the existing instance
     * @return the instance wrapped in the external class
     * @exclude
     */
    public static Distance createFromInternal(CoreTrackingDistance coreTrackingDistance) {
      // A null core distance gives null instead of a wrapper around null.
      return (coreTrackingDistance != null) ? new Distance(coreTrackingDistance) : null;
    }

    /**
     * The display formatted text, which includes a value and a unit abbreviation.
     */
    public String getDisplayText() {
      return mCoreTrackingDistance.getDisplayText();
    }

    /**
     * The LinearUnit used in the display text.
     */
    public LinearUnit getDisplayTextUnits() {
      // Filled on first use. It stays null and is retried if the unit conversion yields null.
      if (mDisplayTextUnits == null) {
        mDisplayTextUnits = LinearUnit.createFromInternal(mCoreTrackingDistance.getDisplayTextUnits());
      }
      return mDisplayTextUnits;
    }

    /**
     * The scalar distance value.
     */
    public double getDistance() {
      return mCoreTrackingDistance.getDistance();
    }

  }

  /**
   * An object describing the traversed geometry, remaining geometry and remaining distance.
   */
  public static class Progress {

    /**
     * Each Progress is created per call of createFromInternal. TrackingStatus keeps one per kind,
     * so repeated getters on the same status return the same Progress.
     */
    private final CoreTrackingProgress mCoreTrackingProgress;

    private Distance mRemainingDistance;
    private Polyline mRemainingGeometry;
    private Polyline mTraversedGeometry;

    private Progress(CoreTrackingProgress coreTrackingProgress) {
      mCoreTrackingProgress = coreTrackingProgress;
    }

    /**
     * Creates an instance of this class from an existing instance.
     *
     * @param coreTrackingProgress the internal instance
     * @return the instance wrapped in the external class
     * @exclude
     */
    public static Progress createFromInternal(CoreTrackingProgress coreTrackingProgress) {
      // A null core progress gives null. This is what lets the TrackingStatus progress getters
      // return null.
      return (coreTrackingProgress != null) ? new Progress(coreTrackingProgress) : null;
    }

    /**
     * The distance left to travel.
     */
    public Distance getRemainingDistance() {
      // Cached after the first non-null result; a null result is fetched again next time.
      if (mRemainingDistance == null) {
        mRemainingDistance = Distance.createFromInternal(mCoreTrackingProgress.getRemainingDistance());
      }
      return mRemainingDistance;
    }

    /**
     * The geometry indicating the remaining route.
     */
    public Polyline getRemainingGeometry() {
      if (mRemainingGeometry == null) {
        mRemainingGeometry = Polyline.createFromInternal(mCoreTrackingProgress.getRemainingGeometry());
      }
      return mRemainingGeometry;
    }

    /**
     * The remaining time.
     */
    public double getRemainingTime() {
      // Read from the core progress on each call; unlike the distance and geometries, it is not
      // stored.
      return mCoreTrackingProgress.getRemainingTime();
    }

    /**
     * The geometry indicating the traversed route.
     */
    public Polyline getTraversedGeometry() {
      if (mTraversedGeometry == null) {
        mTraversedGeometry = Polyline.createFromInternal(mCoreTrackingProgress.getTraversedGeometry());
      }
      return mTraversedGeometry;
    }

  }

}
