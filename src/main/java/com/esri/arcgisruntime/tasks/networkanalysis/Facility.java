package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreFacility;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A facility used in closest facility analysis.
 */
public final class Facility {

    private final CoreFacility mCoreFacility;

    private Point mGeometry;
    private NetworkLocation mNetworkLocation;

    /**
     * Creates a facility with the specified geometry.
     *
     * @param geometry The geometry of the facility; must not be null
     */
    public Facility(Point geometry) {
        // createInternal runs before this object exists, so a null point fails its check before
        // any core facility is created.
        this(createInternal(geometry));
        // The caller's point is cached directly, so getGeometry returns this same instance without
        // converting it from the core object.
        mGeometry = geometry;
    }

    private Facility(CoreFacility coreFacility) {
        mCoreFacility = coreFacility;
    }

    private static CoreFacility createInternal(Point geometry) {
        // This is the only null check for the public constructor; the core constructor is not
        // reached with a null point.
        ArgumentChecks.checkNotNull(geometry, "point");
        return new CoreFacility(geometry.getInternal());
    }

    /**
     * Creates a Facility instance from a core Facility.
     *
     * @param coreFacility The network facility object
     * @return a new instance of Facility or null if coreFacility is null
     */
    public static Facility createFromInternal(CoreFacility coreFacility) {
        // A null core facility maps to a null wrapper.
        if (coreFacility != null) {
            return new Facility(coreFacility);
        }
        return null;
    }

    /**
     * Returns the value for the specified cost attribute.
     * <p>
     * To add a cost by the attribute name use the setAddedCost(String, double) method.
     *
     * @param costAttributeName The name of the cost attribute for which you want to return the added cost value
     * @return the cost defined for this facility
     */
    public double getAddedCost(String costAttributeName) {
        // The added cost is looked up by attribute name in the core object and is not cached here.
        return mCoreFacility.getAddedCost(costAttributeName);
    }

    /**
     * Represents the curb approach preference of a facility relative to the vehicle's current driving direction.
     *
     * @return the curb approach preference of a facility relative to the vehicle's current driving direction
     */
    public CurbApproach getCurbApproach() {
        return FieldItemState.toCurbApproach(mCoreFacility.getCurbApproach());
    }

    /**
     * Represents the degrees clockwise from the direction north has when facing up the screen in a map view.
     *
     * @return The degrees clockwise from the direction north has when facing up the screen in a map view.
     */
    public double getCurrentBearing() {
        return mCoreFacility.getCurrentBearing();
    }

    /**
     * Represents the tolerance to be used to determine if the vehicle took a wrong turn.
     *
     * @return the tolerance used to determine if the vehicle took a wrong turn
     */
    public double getCurrentBearingTolerance() {
        return mCoreFacility.getCurrentBearingTolerance();
    }

    /**
     * Returns the distance between the original input point and the located position on the network.
     *
     * @return the distance between the original input point and the located position on the network
     */
    public double getDistanceToNetworkLocation() {
        return mCoreFacility.getDistanceToNetworkLocation();
    }

    /**
     * Returns the numeric ID of the facility.
     *
     * @return the numeric ID of the facility
     */
    public int getFacilityId() {
        return mCoreFacility.getFacilityId();
    }

    /**
     * Represents the geometry of the facility. The geometry type is point.
     *
     * @return the location of the facility
     */
    public Point getGeometry() {
        if (mGeometry == null) {
            // For wrappers created from a core facility, the point is converted on first access
            // and then reused.
            mGeometry = CoreConverter.toGeometry(mCoreFacility.getGeometry());
        }
        return mGeometry;
    }

    /**
     * Defines the threshold at which the analysis will stop searching through more edges from the input location.
     *
     * @return the closest facility search cutoff
     */
    public double getImpedanceCutoff() {
        return mCoreFacility.getImpedanceCutoff();
    }

    /**
     * Retrieves the internal Facility object.
     *
     * @return the underlying Facility object
     */
    public CoreFacility getInternal() {
        return mCoreFacility;
    }

    /**
     * Returns a value indicating to what extent the Facility's LocationStatus was either set by the user or inferred
     * by the input data.
     *
     * @return a value indicating to what extent the network location was set
     */
    public LocationStatus getLocationStatus() {
        return FieldItemState.toLocationStatus(mCoreFacility.getLocationStatus());
    }

    /**
     * Returns the name of the facility.
     *
     * @return the name of the facility
     */
    public String getName() {
        return mCoreFacility.getName();
    }

    /**
     * Represents the time between when a GPS value and request were recorded and when time is received.
     *
     * @return the time between when a GPS value and request were recorded and when time is received
     */
    public double getNavigationLatency() {
        return mCoreFacility.getNavigationLatency();
    }

    /**
     * Represents the speed of the vehicle.
     *
     * @return the speed of the vehicle
     */
    public double getNavigationSpeed() {
        return mCoreFacility.getNavigationSpeed();
    }

    /**
     * Specifies the location on the network that corresponds to the facility.
     *
     * @return the network location of the facility
     */
    public NetworkLocation getNetworkLocation() {
        if (mNetworkLocation == null) {
            // The network location is cached after the first read; setNetworkLocation replaces the
            // cache.
            mNetworkLocation = NetworkLocation.createFromInternal(mCoreFacility.getNetworkLocation());
        }
        return mNetworkLocation;
    }

    /**
     * Sets the additional cost for the named cost attribute.
     *
     * @param costAttributeName The name of the cost attribute
     * @param costValue         The added cost
     */
    public void setAddedCost(String costAttributeName, double costValue) {
        mCoreFacility.setAddedCost(costAttributeName, costValue);
    }

    /**
     * Sets the curb approach preference of a facility relative to the vehicle's current driving direction.
     *
     * @param curbApproach The curb approach preference of a facility relative to the vehicle's current driving direction;
     *                     must not be null
     */
    public void setCurbApproach(CurbApproach curbApproach) {
        // The null check runs before the enum conversion, so a null curb approach never reaches
        // the converter.
        ArgumentChecks.checkNotNull(curbApproach, "curbApproach");
        mCoreFacility.setCurbApproach(FieldItemState.toCoreCurbApproach(curbApproach));
    }

    /**
     * Sets the degrees clockwise from the direction north has when facing up the screen in a map view.
     *
     * @param currentBearing The degrees clockwise from the direction north has when facing up the screen in a map view
     */
    public void setCurrentBearing(double currentBearing) {
        mCoreFacility.setCurrentBearing(currentBearing);
    }

    /**
     * Sets the tolerance to be used to determine if the vehicle took a wrong turn.
     *
     * @param tolerance The tolerance to be used to determine if the vehicle took a wrong turn; must be between 0 and 180
     */
    public void setCurrentBearingTolerance(double tolerance) {
        // Tolerances outside 0 to 180 are rejected before the core object is changed; for example,
        // 200 fails and 180 passes.
        ArgumentChecks.checkInRange(tolerance, "currentBearingTolerance", 0.0, 180.0);
        mCoreFacility.setCurrentBearingTolerance(tolerance);
    }

    /**
     * Sets the numeric ID of the facility.
     *
     * @param facilityId The numeric ID of the facility
     */
    public void setFacilityId(int facilityId) {
        mCoreFacility.setFacilityId(facilityId);
    }

    /**
     * Defines the threshold at which the analysis will stop searching through more edges from the input location.
     *
     * @param impedanceCutoff The threshold at which the analysis will stop searching through more edges from the input location
     */
    public void setImpedanceCutoff(double impedanceCutoff) {
        mCoreFacility.setImpedanceCutoff(impedanceCutoff);
    }

    /**
     * Sets the name of the facility.
     *
     * @param name The name of the facility
     */
    public void setName(String name) {
        mCoreFacility.setName(name);
    }

    /**
     * Sets the time between when a GPS value and request were recorded and when time is received.
     *
     * @param navigationLatency The time between when a GPS value and request were recorded and when time is received
     */
    public void setNavigationLatency(double navigationLatency) {
        mCoreFacility.setNavigationLatency(navigationLatency);
    }

    /**
     * Sets the speed of the vehicle.
     *
     * @param navigationSpeed The speed of the vehicle
     */
    public void setNavigationSpeed(double navigationSpeed) {
        mCoreFacility.setNavigationSpeed(navigationSpeed);
    }

    /**
     * Sets the location on the network that corresponds to the facility.
     *
     * @param networkLocation The network location of the facility, or null
     */
    public void setNetworkLocation(NetworkLocation networkLocation) {
        // The core object is updated first and then the cache, so both refer to the same location;
        // passing null clears both.
        mCoreFacility.setNetworkLocation(networkLocation != null ? networkLocation.getInternal() : null);
        mNetworkLocation = networkLocation;
    }
}
