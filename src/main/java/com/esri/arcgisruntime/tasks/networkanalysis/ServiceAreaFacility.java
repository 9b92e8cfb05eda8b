package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreServiceAreaFacility;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/**
 * Java wrapper over a native service area facility; most getters and setters go straight to the
 * native object, while geometry, cutoffs and network location are cached here.
 */
public final class ServiceAreaFacility {

  private Point mGeometry;
  private List<Double> mImpedanceCutoffs;
  private NetworkLocation mNetworkLocation;
  private final CoreServiceAreaFacility mCoreServiceAreaFacility;

  /**
   * Runs before this(...) in the public constructor, so a null point fails here before any native
   * facility is created.
   */
  private static CoreServiceAreaFacility createCoreFacility(Point point) {
    ArgumentChecks.checkNotNull(point, "point");
    return new CoreServiceAreaFacility(point.getInternal());
  }

  /**
   * Initializes a serviceable facility from a geometry. This is the recommended way to initialize a serviceable facility as
   * it ensures that the geometry is set.
   *
   * @param point A geometry representing the geographic location of the serviceable facility
   */
  public ServiceAreaFacility(Point point) {
    this(createCoreFacility(point));
    // The given point is cached as is, so getGeometry returns this same object without a native
    // round trip.
    this.mGeometry = point;
  }

  /**
   * Wraps an existing internal facility.
   */
  private ServiceAreaFacility(CoreServiceAreaFacility coreServiceAreaFacility) {
    // Wrapping leaves every cached field null; each is filled lazily from the native facility on
    // first use.
    mCoreServiceAreaFacility = coreServiceAreaFacility;
  }

  public static ServiceAreaFacility createFromInternal(CoreServiceAreaFacility coreServiceAreaFacility) {
    return coreServiceAreaFacility != null ? new ServiceAreaFacility(coreServiceAreaFacility) : null;
  }

  /**
   * Gets the added cost for the specified impedance attribute that will be associated with the facility.
   *
   * @param attributeName The name of a cost attribute.
   * @return The added cost for the specified impedance attribute.
   */
  public double getAddedCost(String attributeName) {
    return mCoreServiceAreaFacility.getAddedCost(attributeName);
  }

  /**
   * Gets the approach constraint that specifies from which side of the vehicle the serviceable facility might be serviced.
   */
  public CurbApproach getCurbApproach() {
    return FieldItemState.toCurbApproach(mCoreServiceAreaFacility.getCurbApproach());
  }

  /**
   * Gets the vehicle's current bearing in degrees.
   *
   * @return The current bearing of a vehicle in degrees.
   */
  public double getCurrentBearing() {
    return mCoreServiceAreaFacility.getCurrentBearing();
  }

  /**
   * Gets the maximum bearing difference in degrees between what the vehicle's current bearing is and where the
   * serviceable facility is located.
   */
  public double getCurrentBearingTolerance() {
    return mCoreServiceAreaFacility.getCurrentBearingTolerance();
  }

  /**
   * Gets the calculated distance between the facility's Point geometry and the network location.
   */
  public double getDistanceToNetworkLocation() {
    return mCoreServiceAreaFacility.getDistanceToNetworkLocation();
  }

  /**
   * Gets the ID value associated with a serviceable facility.
   *
   * @return ID value associated with the facility.
   */
  public int getFacilityId() {
    return mCoreServiceAreaFacility.getFacilityId();
  }

  /**
   * Gets the geometry of this facility.
   *
   * @return geometry of this facility.
   */
  public Point getGeometry() {
    if (mGeometry == null) {
      // Only wrapped facilities reach this branch; ones built from a Point already hold their
      // geometry.
      mGeometry = CoreConverter.toPoint(mCoreServiceAreaFacility.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Gets impedance values at which service area polygons or lines will be generated around the facility.
   */
  public List<Double> getImpedanceCutoffs() {
    if (mImpedanceCutoffs == null) {
      // Built once over the native cutoff list and reused, so callers get the same list object on
      // every call.
      mImpedanceCutoffs = new CacheFileResolver<>(mCoreServiceAreaFacility.getImpedanceCutoffs());
    }
    return mImpedanceCutoffs;
  }

  /**
   * Gets the internal implementation.
   *
   * @return an internal facility
   */
  public CoreServiceAreaFacility getInternal() {
    return mCoreServiceAreaFacility;
  }

  /**
   * Gets the status of the network location snapping for the serviceable facility.
   */

  public LocationStatus getLocationStatus() {
    return FieldItemState.toLocationStatus(mCoreServiceAreaFacility.getLocationStatus());
  }

  /**
   * Gets the name of the locatable facility object.
   *
   * @return Locatable facility name.
   */
  public String getName() {
    return mCoreServiceAreaFacility.getName();
  }

  /**
   * Gets the time interval, in seconds, that separates position updates of the serviceable facility on a line network source.
   */

  public double getNavigationLatency() {
    return mCoreServiceAreaFacility.getNavigationLatency();
  }

  /**
   * Gets the predefined speed of the serviceable facility on the network.
   */
  public double getNavigationSpeed() {
    return mCoreServiceAreaFacility.getNavigationSpeed();
  }

  /**
   * Gets the network location of this facility.
   *
   * @return network location of this facility.
   */
  public NetworkLocation getNetworkLocation() {
    if (mNetworkLocation == null) {
      // Cached after the first read; setNetworkLocation replaces this cache so the two stay in
      // step.
      mNetworkLocation = NetworkLocation.createFromInternal(mCoreServiceAreaFacility.getNetworkLocation());
    }
    return mNetworkLocation;
  }

  /**
   * Sets that added cost for specified impedance attribute that will be associated with the facility.
   *
   * @param attributeName The name of a cost attribute.
   * @param value The added cost for the specified attribute.
   */
  public void setAddedCost(String attributeName, double value) {
    mCoreServiceAreaFacility.setAddedCost(attributeName, value);
  }

  /**
   * Sets the approach constraint that specifies from which side of the vehicle the serviceable facility can be serviced.
   */
  public void setCurbApproach(CurbApproach curbApproach) {
    // Null is refused here because it has no native curb approach to convert to.
    ArgumentChecks.checkNotNull(curbApproach, "curbApproach");
    mCoreServiceAreaFacility.setCurbApproach(FieldItemState.toCoreCurbApproach(curbApproach));
  }

  /**
   * Sets the current bearing in degrees of the vehicle at the time of arrival at the serviceable facility.
   *
   * @param value The current bearing of a vehicle in degrees at the time of arrival at a serviceable facility.
   */
  public void setCurrentBearing(double value) {
    mCoreServiceAreaFacility.setCurrentBearing(value);
  }

  /**
   * Sets the maximum bearing difference in degrees between what the vehicle's current bearing is and where to locate the
   * serviceable facility. The value must be between 0 and 180 (inclusive).
   *
   * @param value The maximum bearing difference from the vehicle's current bearing, expressed in degrees.
   */

  public void setCurrentBearingTolerance(double value) {
    // Values outside 0 to 180 degrees inclusive are refused before reaching the native facility;
    // for example 180.0 is accepted and 180.5 is not.
    ArgumentChecks.checkInRange(value, "currentBearingTolerance", 0.0, 180.0);
    mCoreServiceAreaFacility.setCurrentBearingTolerance(value);
  }

  /**
   * Sets an ID value for a serviceable facility.
   *
   * @param id The ID value assigned to the facility.
   */
  public void setFacilityId(int id) {
    mCoreServiceAreaFacility.setFacilityId(id);
  }

  /**
   * Sets the name of the locatable facility object. This allows you to identify a specific serviceable facility or a category
   * of serviceable facilities in the output.
   *
   * @param value The name of the facility object.
   */
  public void setName(String value) {
    mCoreServiceAreaFacility.setName(value);
  }

  /**
   * Sets the time interval in seconds that separates position updates of this facility on a line network source.
   *
   * @param value The navigation latency, expressed in seconds, on a line network source.
   */

  public void setNavigationLatency(double value) {
    mCoreServiceAreaFacility.setNavigationLatency(value);
  }

  /**
   * Sets the predefined speed of this facility on the network.
   *
   * @param value the speed on a line network source.
   */
  public void setNavigationSpeed(double value) {
    mCoreServiceAreaFacility.setNavigationSpeed(value);
  }

  /**
   * Sets the network location of this facility.
   *
   * @param value The network location of the facility, or null.
   */
  public void setNetworkLocation(NetworkLocation value) {
    // Null is passed down as null, clearing the native network location, and then null is cached
    // so the next get reads the native side again.
    mCoreServiceAreaFacility.setNetworkLocation(value != null ? value.getInternal() : null);
    mNetworkLocation = value;
  }
}
