package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native stop object through handle; all accessors pass that handle to
 * native code.
 */
public class CoreStop  {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long handle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void dispose() {
		// The atomic flag makes disposal run once even if finalize is reached twice.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) nativeDestroy(getHandle());
			handle = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	/**
	 * Makes a copy of a Stop object. Equivalent to Java clone().
	 */
    @Override
    public CoreStop clone() {
    	// The native side makes the copy; the new handle is owned by the returned wrapper, so the
    	// two stops are disposed independently.
    	return CoreStop.fromHandle(nativeClone(this.getHandle()));
    }

	private static native long nativeClone(long stop);

	public CoreStop() {

	}

	/**
	 * Takes ownership of a non-zero native handle; a handle of 0 returns null.
	 */
	public static CoreStop fromHandle(long handle) {
		
		CoreStop ret = null;
		if (handle != 0) {
			ret = new CoreStop();
			
			if (ret.handle != 0L) {
				nativeDestroy(ret.handle);
			}
			
			ret.handle = handle;
		}
		return ret;
	}
	
	private static native void nativeSetGeometry(long handle, long point);
	/**
	 * Sets the geometry property
	 *
	 *@param point the wrapper for the Point object
	 */
	public void setGeometry(CorePoint point) {
		
		nativeSetGeometry(this.getHandle(), (point != null ? point.getHandle(): 0));
	
	}
	private static native void nativeSetCurbApproach(long handle, int curbApproach);
	/**
	 * Sets the curb approach property
	 *
	 *@param curbApproach the curb approach value
	 */
	public void setCurbApproach(CurbApproach curbApproach) {
		
		// Throws NullPointerException on null curbApproach, since getValue is called first.
		nativeSetCurbApproach(this.getHandle(), curbApproach.getValue());
		 
	}
	private static native void nativeSetCurrentBearing(long handle, double currentBearing);
	/**
	 * Sets the currentBearing property
	 *
	 *@param currentBearing the current bearing
	 */
	public void setCurrentBearing(double currentBearing) {
		
		nativeSetCurrentBearing(this.getHandle(), currentBearing);
		 
	}
	private static native void nativeSetCurrentBearingTolerance(long handle, double tolerance);
	/**
	 * Sets the currentBearingTolerance property
	 *
	 *@param tolerance the current bearing tolerance
	 */
	public void setCurrentBearingTolerance(double tolerance) { 
		
		nativeSetCurrentBearingTolerance(this.getHandle(), tolerance);
		 
	}

    private static native long nativeCreateWithPoint(long point);
    /**
	 *
	 * Constructs a CoreStop containing a point
	 *
	 *@param point - Point - the wrapper for the CorePoint
	 */
	public CoreStop(CorePoint point) {
    	// A null point is passed as handle 0.
    	handle = nativeCreateWithPoint((point != null ? point.getHandle() : 0));
	}

	private static native double nativeGetCumulativeCost(long handle, String costName);
	/**
	 * Given cost name, returns cumulative value of a specific cost
	 *
	 *@param costName the name of the cost
	 */
	public double getCumulativeCost(String costName) {
		
		return nativeGetCumulativeCost(this.getHandle(), costName);
		 
	}
	private static native void nativeSetTimeWindowStart(long handle, long time);
	/**
	 * Sets the time window start property
	 *
	 *@param time the wrapper for the CoreDateTime object
	 */
	public void setTimeWindowStart(CoreDateTime time) { 
		
		nativeSetTimeWindowStart(this.getHandle(), (time != null ? time.getHandle(): 0));
	
	}
	private static native void nativeSetName(long handle, String name);
	/**
	 * Sets the stop's name property
	 *
	 *@param name the string containing the stop name
	 */
	public void setName(String name) { 
		
		nativeSetName(this.getHandle(), name);
		 
	}

	private static native void nativeSetNetworkLocation(long handle, long location);
	/**
	 * Sets the stops's location on the network
	 *
	 *@param location the wrapper for the CoreNetworkLocation object
	 */
	public void setNetworkLocation(CoreNetworkLocation location) {
		// This uses getNativeHandle rather than getHandle. A null location is passed as 0.
		nativeSetNetworkLocation(this.getHandle(), (location != null ? location.getHandle(): 0));
	}
	private static native void nativeSetNavigationSpeed(long handle, double speed);
	/**
	 * Sets the navigation travel speed
	 *
	 *@param speed the navigation speed
	 */
	public void setNavigationSpeed(double speed) { 
		
		nativeSetNavigationSpeed(this.getHandle(), speed);
		 
	}
	private static native void nativeSetNavigationLatency(long handle, double latency);
	/**
	 * Sets the length of time taken to accelerate to the navigation speed
	 *
	 *@param latency the navigation latency
	 */ 
	public void setNavigationLatency(double latency) { 
		
		nativeSetNavigationLatency(this.getHandle(), latency);
		 
	}

	private static native void nativeSetRouteName(long handle, String routeName);
	/**
	 * Sets the route name associated with the stop
	 *
	 *@param routeName the string containing the route name
	 */
	public void setRouteName(String routeName) { 
		
		nativeSetRouteName(this.getHandle(), routeName);
		 
	}

	private static native void nativeSetAddedCost(long handle, String costName, double cost);
	/**
	 * Sets an additional cost associated with visiting the stop for a given cost attribute
	 *
	 *@param costName the name of the cost attribute
	 *@param cost the added cost
	 */
	public void setAddedCost(String costName, double cost) { 
		
		nativeSetAddedCost(this.getHandle(), costName, cost);
		 
	}


	private static native void nativeSetStopId(long handle, int stopId);
	/**
	 * Sets the stop id property
	 *
	 *@param stopId the stop id
	 */
	public void setStopId(int stopId) { 
		
		nativeSetStopId(this.getHandle(), stopId);
		 
	}
	private static native void nativeSetStopType(long handle, int stopType);
	/**
	 * Sets the stop type property
	 *
	 *@param stopType the stop type value
	 */
	public void setStopType(CoreStopType stopType) { 
		
		// Throws NullPointerException on null stopType.
		nativeSetStopType(this.getHandle(), stopType.getValue());
		 
	}
	private static native void nativeSetTimeWindowEnd(long handle, long time);
	/**
	 * Sets the time window end property
	 *
	 *@param time the wrapper for the CoreDateTime object
	 */
	public void setTimeWindowEnd(CoreDateTime time) { 
		
		nativeSetTimeWindowEnd(this.getHandle(), (time != null ? time.getHandle(): 0));
		 
	}
	private static native double nativeGetAddedCost(long handle, String costName);
	/**
	 * Gets the added cost of a particular cost attribute
	 *
	 *@param costName the name of the cost attribute
	 */
	public double getAddedCost(String costName) { 
		
		return nativeGetAddedCost(this.getHandle(), costName);
		 
	}

	
	private static native int nativeGetArrivalCurbApproach(long handle);
	/**
	 * Gets the curb approach used to arrive at the stop
	 */
	public CurbApproach getArrivalCurbApproach() {
		return CurbApproach.fromValue(nativeGetArrivalCurbApproach(this.getHandle()));
	}

	
	private static native long nativeGetArrivalTime(long handle);
	/**
	 * Gets the stop's arrival time
	 */
	public CoreDateTime getArrivalTime() { 
		
		return CoreDateTime.fromHandle(nativeGetArrivalTime(this.getHandle()));
	
	}
	private static native double nativeGetArrivalTimeShift(long handle);
	/**
	 * Gets time shift in seconds between layover arrival and departure times, positive is clock time forward.
	 */
	public double getArrivalTimeShift() { 
		
		// The value is in seconds; a positive value means the clock moves forward.
		return nativeGetArrivalTimeShift(this.getHandle());
	
	}
	private static native int nativeGetCurbApproach(long handle);
	/**
	 * Gets the curb approach property
	 */
	public CurbApproach getCurbApproach() {
	
		return CurbApproach.fromValue(nativeGetCurbApproach(this.getHandle()));
	
	}
	public long getHandle() {
		return handle;
	}
	private static native double nativeGetCurrentBearing(long handle);
	/**
	 * Gets the bearing of the vehicle providing the service
	 */
	public double getCurrentBearing() {
		return nativeGetCurrentBearing(this.getHandle());
	}

	
	private static native double nativeGetCurrentBearingTolerance(long handle);
	/**
	 * Gets the current bearing tolerance
	 */
	public double getCurrentBearingTolerance() { 
		
		return nativeGetCurrentBearingTolerance(this.getHandle());
		 
	}


	private static native int nativeGetDepartureCurbApproach(long handle);
	/**
	 * Gets the curb approach used to depart from the stop
	 */
	public CurbApproach getDepartureCurbApproach() {

		return CurbApproach.fromValue(nativeGetDepartureCurbApproach(this.getHandle()));

	}
	
	private static native long nativeGetDepartureTime(long handle);
	/**
	 * Gets the stop's departure time
	 */
	public CoreDateTime getDepartureTime() { 
		
		return CoreDateTime.fromHandle(nativeGetDepartureTime(this.getHandle()));

	}
	private static native double nativeGetDepartureTimeShift(long handle);
	/**
	 * Gets time shift in seconds between layover departure and arrival times, positive is clock time forward.
	 */
	public double getDepartureTimeShift() {
		

		return nativeGetDepartureTimeShift(this.getHandle());
	}
	
	private static native double nativeGetDistanceToNetworkLocation(long handle);
	/**
	 * Gets the last-recorded distance of the stop from the NetworkLocation.
	 */	
	public double getDistanceToNetworkLocation() {				

		return nativeGetDistanceToNetworkLocation(this.getHandle());
	}

	
	private static native long nativeGetGeometry(long handle);
	/**
	 * Gets the stops's geometry property
	 */	
	public CorePoint getGeometry() {
		
		return CorePoint.fromHandle(nativeGetGeometry(this.getHandle()));
		
	}

	private static native int nativeGetLocationStatus(long handle);
	/**
	 * Gets the location status of the stop.
	 */	
	public LocationStatus getLocationStatus() {
	
		return LocationStatus.fromValue(nativeGetLocationStatus(this.getHandle()));
		
	}


	private static native byte[] nativeGetName(long handle);
	/**
	 * Gets stop's name property
	 */
	public String getName() {
		// Stays null when native code returns no bytes; otherwise the bytes are decoded as UTF-8.
		String ret = null;

		byte[] naBytes = nativeGetName(this.getHandle());
		if (naBytes != null) {
			try {
				ret = new String(naBytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return ret;
	}

	private static native double nativeGetNavigationLatency(long handle);
	/**
	 * Gets the length of time taken to accelerate to the navigation speed
	 */	
	public double getNavigationLatency() {
		
		return nativeGetNavigationLatency(this.getHandle());

	}
	
	private static native double nativeGetNavigationSpeed(long handle);
	/**
	 * Gets the navigation travel speed
	 */	
	public double getNavigationSpeed() {

		return nativeGetNavigationSpeed(this.getHandle());

	}
	private static native long nativeGetNetworkLocation(long handle);
	/**
	 * Gets the stop's location on the network
	 */	
	public CoreNetworkLocation getNetworkLocation() {
		
		return CoreNetworkLocation.fromHandle(nativeGetNetworkLocation(this.getHandle()));
		
	}

	private static native byte[] nativeGetRouteName(long handle);
	/**
	 * Gets the route name associated with the stop
	 */	
	public String getRouteName() { 
		
		// Same rule as getName: null bytes give a null route name.
		String result = null;

		byte[] naBytes = nativeGetRouteName(this.getHandle());
		if (naBytes != null) {
			try {
				result = new String(naBytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;

}

	private static native int nativeGetSequence(long handle);
	/**
	 * Gets stop's sequence number in route
	 */	
	public int getSequence() {
		
		return nativeGetSequence(this.getHandle());

	}

	private static native int nativeGetStopId(long handle);
	/**
	 * Gets the stop id property
  	 */
	public int getStopId() { 
		
		return nativeGetStopId(this.getHandle());

	}
	private static native int nativeGetStopType(long handle);
	/**
	 * Gets the stop type property
	 */
	public CoreStopType getStopType() { 
		
		return CoreStopType.fromValue(nativeGetStopType(this.getHandle()));
		 
	}
	private static native long nativeGetTimeWindowEnd(long handle);
	/**
	 * Gets the time window end property
	 */
	public CoreDateTime getTimeWindowEnd() { 
		
		return CoreDateTime.fromHandle(nativeGetTimeWindowEnd(this.getHandle()));
		 
	}
	private static native long nativeGetTimeWindowStart(long handle);
	/**
	 * Gets the time window start property
	 */
	public CoreDateTime getTimeWindowStart() { 
		
		return CoreDateTime.fromHandle(nativeGetTimeWindowStart(this.getHandle()));
		 
	}
	private static native double nativeGetViolationTime(long handle);
	/**
	 * Gets difference between actual arrival/service time and allowed arrival/service interval.
	 */
	public double getViolationTime() { 
		
		return nativeGetViolationTime(this.getHandle());
		 
	}
	private static native double nativeGetWaitTime(long handle);
	/**
	 * Gets time elapsed between arrival and departure times
	 */
	public double getWaitTime() { 
		
		return nativeGetWaitTime(this.getHandle());

	}


	@Override
	/**
	 * ensures handle is disposed
	 */
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreStop.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}

	}
}
