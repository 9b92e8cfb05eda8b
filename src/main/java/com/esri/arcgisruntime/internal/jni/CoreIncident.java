package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * An incident with a name, a point geometry, a network location and added costs per cost attribute.
 * </p>
 */
public class CoreIncident
{
	/**
	 * This ensures the runtime is initialized before any native call from this class.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * This flag guarantees that nativeDestroy runs at most once for this instance.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * The handle is 0 both for the no-argument constructor and after dispose. Every accessor
	 * passes it to native code unchecked.
	 */
	protected long handle;

    /**
     * Creates a {@code CoreIncident} without a native object.
     */
    public CoreIncident()
	{
	}

	/**
	 * This adopts and owns nativeHandle, and returns null for 0, which includes a failed clone.
	 */
	public static CoreIncident fromHandle(long nativeHandle)
	{
		CoreIncident instance = null;
		if (nativeHandle != 0)
		{
			instance = new CoreIncident();
			// The no-argument constructor creates no native object, so this branch only guards
			// against leaking a handle if that constructor ever allocates one.
			if (instance.handle != 0)
			{
				nativeDestroy(instance.handle);
			}

			instance.handle = nativeHandle;
		}

		return instance;
	}

	/**
	 * Initializes a {@code CoreIncident} using the {@code CorePoint} passed in.
     *
     * @param point the {@code CorePoint} of the incident.
     */
    public CoreIncident(CorePoint point)
	{
		// A null point is passed to native code as geometry handle 0.
		handle = nativeCreateWithPoint(point != null ? point.getHandle() : 0);
	}

	/**
	 * Sets the current bearing of the incident.
     *
     * @param currentBearing the current bearing.
     */
    public void setCurrentBearing(double currentBearing)
	{
		nativeSetCurrentBearing(getHandle(), currentBearing);
	}

	private static native long nativeClone(long handle);

	private static native long nativeCreateWithPoint(long geometry);

	public static native void nativeDestroy(long handle);

	private static native double nativeGetAddedCost(long handle, String costAttributeName);

	private static native int nativeGetCurbApproach(long handle);

	private static native double nativeGetCurrentBearing(long handle);

	private static native double nativeGetCurrentBearingTolerance(long handle);

	private static native double nativeGetDistanceToNetworkLocation(long handle);

	private static native long nativeGetGeometry(long handle);

	private static native double nativeGetImpedanceCutoff(long handle);

	private static native int nativeGetIncidentId(long handle);

	private static native int nativeGetLocationStatus(long handle);

	private static native byte[] nativeGetName(long handle);

	private static native double nativeGetNavigationLatency(long handle);

	private static native double nativeGetNavigationSpeed(long handle);

	private static native long nativeGetNetworkLocation(long handle);

	private static native int nativeGetTargetFacilityCount(long handle);

	private static native void nativeSetAddedCost(long handle, String costAttributeName, double addedCost);

	private static native void nativeSetCurbApproach(long handle, int curbApproach);

	private static native void nativeSetCurrentBearing(long handle, double currentBearing);

	private static native void nativeSetCurrentBearingTolerance(long handle, double currentBearingTolerance);

	private static native void nativeSetImpedanceCutoff(long handle, double impedanceCutoff);

	private static native void nativeSetIncidentId(long handle, int incidentId);

	private static native void nativeSetName(long handle, String name);

	private static native void nativeSetNavigationLatency(long handle, double navigationLatency);

	private static native void nativeSetNavigationSpeed(long handle, double navigationSpeed);

	private static native void nativeSetNetworkLocation(long handle, long networkLocation);

	private static native void nativeSetTargetFacilityCount(long handle, int targetFacilityCount);

	/**
	 * Gets the distance from the current geometry to the network location.
     *
     * @return the distance from the geometry to the network location.
     */
    public double getDistanceToNetworkLocation()
	{
		return nativeGetDistanceToNetworkLocation(getHandle());
	}

	/**
	 * Destroys the native object once and clears the handle.
	 */
	private void dispose()
	{
		// The handle is destroyed at most once and then cleared so that later calls pass 0.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				nativeDestroy(getHandle());
			}

			handle = 0;
		}
	}

	/**
	 * The clone is a new native copy wrapped in its own owning instance, so the two objects are
	 * disposed independently. Object.clone() is not used.
	 */
	@Override
	public CoreIncident clone()
	{
		return CoreIncident.fromHandle(nativeClone(getHandle()));
	}

	@Override
	public void finalize() throws Throwable
	{
		// Errors are printed rather than thrown, and the superclass finalizer always runs.
		try
		{
			dispose();
		}
		catch (Exception ex)
		{
			System.err.println("Error - exception thrown in finalizer of CoreIncident.\n" + ex
					.getMessage());
			ex.printStackTrace();
        }
        finally
		{
			super.finalize();
		}
	}

	/**
	 * Gets the added costs for the attribute.
     *
     * @param costAttributeName The cost attribute name.
     * @return the cost for the specified cost attribute.
     */
    public double getAddedCost(String costAttributeName)
	{
		// Native code looks up the added cost by the attribute name string.
		return nativeGetAddedCost(getHandle(), costAttributeName);
	}

	/**
	 * Gets the CurbApproach value of the {@code CoreIncident}.
     *
     * @return the CurbApproach value of the {@code CoreIncident}.
     *
     * @see CurbApproach
     * @see #setCurbApproach
     */
    public CurbApproach getCurbApproach()
	{
		// The native integer is mapped back through CurbApproach.fromValue. Its result for an
		// unknown code depends on that enum.
		return CurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
	}

	/**
	 * Gets the current bearing at the incident location.
     *
     * @return the current bearing at the incident.
     */
    public double getCurrentBearing()
	{
		return nativeGetCurrentBearing(getHandle());
	}

	/**
	 * Gets the current bearing tolerance at the incident location.
     *
     * @return the current bearing tolerance at the incident.
     *
     * @see #setCurrentBearingTolerance
     */
    public double getCurrentBearingTolerance()
	{
		return nativeGetCurrentBearingTolerance(getHandle());
	}

	/**
	 * Gets the {@code CorePoint} representation of the {@code CoreIncident}.
     *
     * @return the {@code CorePoint} representation of the {@code CoreIncident}.
     */
    public CorePoint getGeometry()
	{
		return CorePoint.fromHandle(nativeGetGeometry(getHandle()));
	}

	public long getHandle()
	{
		return handle;
	}

	/**
	 * Gets the impedance cutoff of the incident.
     *
     * @return the impedance cutoff of the incident.
     */
    public double getImpedanceCutoff()
	{
		return nativeGetImpedanceCutoff(getHandle());
	}

	/**
	 * Gets the ID of the {@code CoreIncident}.
     *
     * @return the ID of the {@code CoreIncident}.
     */
    public int getIncidentId()
	{
		return nativeGetIncidentId(getHandle());
	}

	/**
	 * Gets the LocationStatus of the incident.
     *
     * @return the LocationStatus of the incident.
     *
     * @see LocationStatus
     */
    public LocationStatus getLocationStatus()
	{
		return LocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
	}

	/**
	 * Gets the incident name.
     *
     * @return the incident name.
     *
     * @see #setName
     */
    public String getName()
	{
		// The name arrives as UTF-8 bytes. Null bytes give a null name.
		byte[] bytes = nativeGetName(getHandle());
		String ret = null;

		if (bytes != null)
		{
			try
			{
				// UTF-8 is always available in the JVM, so this catch is effectively unreachable.
				ret = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return ret;
	}

	/**
	 * Gets the navigation latency of the incident.
     *
     * @return the navigation latency of the incident.
     */
    public double getNavigationLatency()
	{
		return nativeGetNavigationLatency(getHandle());
	}

	/**
	 * Gets the navigation speed of the incident.
     *
     * @return the navigation speed of the incident.
     */
    public double getNavigationSpeed()
	{
		return nativeGetNavigationSpeed(getHandle());
	}

	/**
	 * Gets the {@code CoreNetworkLocation} representation of the {@code CoreIncident}.
     *
     * @return the network location.
     */
    public CoreNetworkLocation getNetworkLocation()
	{
		return CoreNetworkLocation.fromHandle(nativeGetNetworkLocation(getHandle()));
	}

	/**
	 * Gets the target facility count of the incident.
     *
     * @return the target facility count of the incident.
     */
    public int getTargetFacilityCount()
	{
		return nativeGetTargetFacilityCount(getHandle());
	}

	/**
	 * Sets the added cost of the incident for a specific cost attribute.
     *
     * @param costAttributeName The name of the cost attribute.
     * @param addedCost         The added cost for the cost attribute.
     */
    public void setAddedCost(String costAttributeName, double addedCost)
	{
		nativeSetAddedCost(getHandle(), costAttributeName, addedCost);
	}

	/**
	 * Sets the CurbApproach value of the {@code CoreIncident}.
     *
     * @param curbApproach the curb approach of the incident.
     *
     * @see CurbApproach
     * @see #getCurbApproach
     */
    public void setCurbApproach(CurbApproach curbApproach)
	{
		// A null curbApproach throws a NullPointerException at getValue().
		nativeSetCurbApproach(getHandle(), curbApproach.getValue());
	}

	/**
	 * Sets the tolerance for the current bearing at the incident location.
     *
     * @param currentBearingTolerance the tolerance.
     *
     * @see #getCurrentBearingTolerance
     */
    public void setCurrentBearingTolerance(double currentBearingTolerance)
	{
		nativeSetCurrentBearingTolerance(getHandle(), currentBearingTolerance);
	}

	/**
	 * Sets the impedance cutoff of the incident.
     *
     * @param impedanceCutoff the impedance cutoff.
     */
    public void setImpedanceCutoff(double impedanceCutoff)
	{
		nativeSetImpedanceCutoff(getHandle(), impedanceCutoff);
	}

	/**
	 * Sets the ID of the {@code CoreIncident}.
     *
     * @param incidentId the ID of the {@code CoreIncident}.
     */
    public void setIncidentId(int incidentId)
	{
		nativeSetIncidentId(getHandle(), incidentId);
	}

	/**
	 * Sets the incident name.
     *
     * @param name the incident name.
     *
     * @see #getName
     */
    public void setName(String name)
	{
		nativeSetName(getHandle(), name);
	}

	/**
	 * Sets the navigation latency of the incident.
     *
     * @param navigationLatency the navigation latency of the incident.
     */
    public void setNavigationLatency(double navigationLatency)
	{
		nativeSetNavigationLatency(getHandle(), navigationLatency);
	}

	/**
	 * Sets the navigation speed of the incident.
     *
     * @param navigationSpeed the navigation speed of the incident.
     */
    public void setNavigationSpeed(double navigationSpeed)
	{
		nativeSetNavigationSpeed(getHandle(), navigationSpeed);
	}

	/**
	 * Sets the {@code CoreNetworkLocation}  representation of the {@code CoreIncident}.
     *
     * @param networkLocation the network location the incident should be at.
     */
    public void setNetworkLocation(CoreNetworkLocation networkLocation)
	{
		// CoreNetworkLocation exposes getNativeHandle rather than getHandle. A null network
		// location is sent as 0.
		nativeSetNetworkLocation(getHandle(), networkLocation != null ? networkLocation.getHandle() : 0);
	}

	/**
	 * Sets the target facility count of the incident.
     *
     * @param targetFacilityCount the number of facilities to target.
     */
    public void setTargetFacilityCount(int targetFacilityCount)
	{
		nativeSetTargetFacilityCount(getHandle(), targetFacilityCount);
	}

}
