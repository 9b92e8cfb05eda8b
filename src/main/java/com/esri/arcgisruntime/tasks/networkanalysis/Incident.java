package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreIncident;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * An incident used in closest facility analysis.
 */
public final class Incident {

    /**
     * Values are read through this core object; only the geometry and network location are cached.
     */
    private final CoreIncident mCoreIncident;

    private Point mGeometry;
    private NetworkLocation mNetworkLocation;

    /**
     * Creates an incident at the specified geometry location.
     *
     * @param geometry The geometry of the incident; must not be null
     */
    public Incident(Point geometry) {
        // A null point fails in createInternal before any core incident is created.
        this(createInternal(geometry));
        // The caller's point is cached directly, so getGeometry returns this same instance.
        mGeometry = geometry;
    }

    private Incident(CoreIncident coreIncident) {
        mCoreIncident = coreIncident;
    }

    /**
     * Creates an Incident instance from a core Incident.
     *
     * @param coreIncident The network incident object
     * @return a new instance of Incident or null if coreIncident is null
     */
    public static Incident createFromInternal(CoreIncident coreIncident) {
        // A null core incident maps to a null wrapper.
        if (coreIncident != null) {
            return new Incident(coreIncident);
        }
        return null;
    }

    private static CoreIncident createInternal(Point geometry) {
        // This is the only null check for the public constructor.
        ArgumentChecks.checkNotNull(geometry, "point");
        return new CoreIncident(geometry.getInternal());
    }

    /**
     * Returns the value for the named cost attribute.
     *
     * @param costAttributeName The name of the cost attribute
     * @return the additional cost added for the cost attribute
     */
    public double getAddedCost(String costAttributeName) {
        return mCoreIncident.getAddedCost(costAttributeName);
    }

    /**
     * Specifies the curb approach preference of an incident relative to the vehicle's current driving direction.
     *
     * @return the curb approach preference of an incident relative to the vehicle's current driving direction
     */
    public CurbApproach getCurbApproach() {
        return FieldItemState.toCurbApproach(mCoreIncident.getCurbApproach());
    }

    /**
     * Represents the degrees clockwise from the direction north has when facing up the screen in a map view.
     *
     * @return the degrees clockwise from the direction north has when facing up the screen in a map view
     */
    public double getCurrentBearing() {
        return mCoreIncident.getCurrentBearing();
    }

    /**
     * Represents the tolerance to be used to determine if the vehicle took a wrong turn.
     *
     * @return the tolerance to be used to determine if the vehicle took a wrong turn
     */
    public double getCurrentBearingTolerance() {
        return mCoreIncident.getCurrentBearingTolerance();
    }

    /**
     * Returns the distance between the original input point and the located position on the network.
     *
     * @return the distance between the original input point and the located position on the network.
     */
    public double getDistanceToNetworkLocation() {
        return mCoreIncident.getDistanceToNetworkLocation();
    }

    /**
     * The geometry of the incident.
     *
     * @return the incident geometry
     */
    public Point getGeometry() {
        if (mGeometry == null) {
            // For wrappers created from a core incident, the point is converted on first access
            // and then reused.
            mGeometry = CoreConverter.toGeometry(mCoreIncident.getGeometry());
        }
        return mGeometry;
    }

    /**
     * Defines the threshold at which the analysis will stop searching through more edges from the input location.
     *
     * @return the threshold at which the analysis will stop searching through more edges from the input location
     */
    public double getImpedanceCutoff() {
        return mCoreIncident.getImpedanceCutoff();
    }

    /**
     * Returns the numeric ID of the incident.
     *
     * @return the numeric ID of the incident
     */
    public int getIncidentId() {
        return mCoreIncident.getIncidentId();
    }

    /**
     * Retrieves the internal Incident object.
     *
     * @return the underlying Incident object
     */
    public CoreIncident getInternal() {
        return mCoreIncident;
    }

    /**
     * Specifies the value indicating to what extent the Incident's LocationStatus was either set by the user or
     * inferred by the input data.
     *
     * @return the value indicating to what extent the Incident's LocationStatus was either set by the user or
     *         inferred by the input data
     */
    public LocationStatus getLocationStatus() {
        return FieldItemState.toLocationStatus(mCoreIncident.getLocationStatus());
    }

    /**
     * Returns the name of the incident.
     *
     * @return the name of the incident
     */
    public String getName() {
        return mCoreIncident.getName();
    }

    /**
     * Represents the time between when a GPS value and request were recorded and when time is received.
     *
     * @return the time between when a GPS value and request were recorded and when time is received
     */
    public double getNavigationLatency() {
        return mCoreIncident.getNavigationLatency();
    }

    /**
     * Represents the speed of the vehicle.
     *
     * @return the speed of the vehicle
     */
    public double getNavigationSpeed() {
        return mCoreIncident.getNavigationSpeed();
    }

    /**
     * Specifies the location on the network that corresponds to the incident.
     *
     * @return the network location of the incident
     */
    public NetworkLocation getNetworkLocation() {
        if (mNetworkLocation == null) {
            // The network location is cached after the first read; a null result is retried on
            // later calls.
            mNetworkLocation = NetworkLocation.createFromInternal(mCoreIncident.getNetworkLocation());
        }
        return mNetworkLocation;
    }

    /**
     * Specifies the number of facilities to find from this incident location.
     *
     * @return the number of facilities to find from this incident location
     */
    public int getTargetFacilityCount() {
        // The target facility count is read from the core object each time and is not cached.
        return mCoreIncident.getTargetFacilityCount();
    }

    /**
     * Sets the additional cost for the named cost attribute.
     *
     * @param costAttributeName The name of the cost attribute
     * @param additionalCost    The additional cost for the cost attribute
     */
    public void setAddedCost(String costAttributeName, double additionalCost) {
        mCoreIncident.setAddedCost(costAttributeName, additionalCost);
    }

    /**
     * Sets the curb approach preference of an incident relative to the vehicle's current driving direction.
     *
     * @param curbApproach the curb approach preference of an incident relative to the vehicle's current driving direction;
     *                     must not be null
     */
    public void setCurbApproach(CurbApproach curbApproach) {
        // The null check runs before the enum conversion.
        ArgumentChecks.checkNotNull(curbApproach, "curbApproach");
        mCoreIncident.setCurbApproach(FieldItemState.toCoreCurbApproach(curbApproach));
    }

    /**
     * The degrees clockwise from the direction north has when facing up the screen in a map view.
     *
     * @param currentBearing the degrees clockwise from the direction north has when facing up the screen in a map view
     */
    public void setCurrentBearing(double currentBearing) {
        mCoreIncident.setCurrentBearing(currentBearing);
    }

    /**
     * Represents the tolerance to be used to determine if the vehicle took a wrong turn.
     *
     * @param currentBearingTolerance the tolerance to be used to determine if the vehicle took a wrong turn;
     *                                must be between 0 and 180
     */
    public void setCurrentBearingTolerance(double currentBearingTolerance) {
        // Values outside 0 to 180 are rejected; the core object is left unchanged when the check
        // fails.
        ArgumentChecks.checkInRange(currentBearingTolerance, "currentBearingTolerance", 0.0, 180.0);
        mCoreIncident.setCurrentBearingTolerance(currentBearingTolerance);
    }

    /**
     * Defines the threshold at which the analysis will stop searching through more edges from the input location.
     *
     * @param impedanceCutoff the threshold at which the analysis will stop searching through more edges from the input location
     */
    public void setImpedanceCutoff(double impedanceCutoff) {
        mCoreIncident.setImpedanceCutoff(impedanceCutoff);
    }

    /**
     * Sets the numeric ID of the incident.
     *
     * @param incidentId the numeric ID of the incident
     */
    public void setIncidentId(int incidentId) {
        mCoreIncident.setIncidentId(incidentId);
    }

    /**
     * Sets the name of the incident.
     *
     * @param name the name of the incident
     */
    public void setName(String name) {
        mCoreIncident.setName(name);
    }

    /**
     * Sets the time between when a GPS value and request were recorded and when time is received.
     *
     * @param navigationLatency the time between when a GPS value and request were recorded and when time is received
     */
    public void setNavigationLatency(double navigationLatency) {
        mCoreIncident.setNavigationLatency(navigationLatency);
    }

    /**
     * Sets the speed of the vehicle.
     *
     * @param navigationSpeed the speed of the vehicle
     */
    public void setNavigationSpeed(double navigationSpeed) {
        mCoreIncident.setNavigationSpeed(navigationSpeed);
    }

    /**
     * Sets the location on the network that corresponds to the incident.
     *
     * @param networkLocation the network location of the incident, or null
     */
    public void setNetworkLocation(NetworkLocation networkLocation) {
        // The core object and the cache are updated together, so getNetworkLocation returns the
        // instance that was set, or null.
        mCoreIncident.setNetworkLocation(networkLocation != null ? networkLocation.getInternal() : null);
        mNetworkLocation = networkLocation;
    }

    /**
     * Sets the number of facilities to find from this incident location.
     *
     * @param targetFacilityCount the number of facilities to find from this incident location
     */
    public void setTargetFacilityCount(int targetFacilityCount) {
        // The count is passed to the core object without a range check.
        mCoreIncident.setTargetFacilityCount(targetFacilityCount);
    }
}
