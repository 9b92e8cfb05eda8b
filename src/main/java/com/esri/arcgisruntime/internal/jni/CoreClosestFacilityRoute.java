package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A ClosestFacilityRoute object represents a single route. It is included in a ClosestFacilityResult.
 */
public class CoreClosestFacilityRoute {

	/**
	 * Address of the native route; zero once released.
	 */
	protected long handle;
	/**
	 * Set once release has run, so the native destroy happens at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Factory method for taking ownership of a native handle.
	 * @param handle The native handle to take ownership of.
	 * @return The wrapping instance, or null for a zero handle.
	 */
	public static CoreClosestFacilityRoute fromHandle(long handle) {
		// A zero handle gives null instead of a wrapper that points at nothing.
		if (handle != 0) {
			CoreClosestFacilityRoute instance = new CoreClosestFacilityRoute();
			// The constructor sets no handle, so this check finds nothing to destroy.
			if (instance.handle != 0) {
				CoreClosestFacilityRoute.nativeDestroy(instance.handle);
			}
			// The instance now owns the handle and frees it when finalized.
			instance.handle = handle;
			return instance;

		} else {
			return null;
		}
	}


	static {
		// Must run before any native call made by this class.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * The network cost of a route.
	 * @param costAttributeName The name of the accumulated attribute to retrieve the cost for.
	 * @return The cost value corresponding to the specified attribute name.
	 */
	public double getCost(
			String costAttributeName
	) {
		// The attribute name is forwarded unchecked; the result for an unknown name is decided by
		// the native side.
		return nativeGetCost(getHandle(), costAttributeName);
	}

	/**
	 * Releases the handle to the native object.
	 */
	private void release() {
		// Only the first caller past the flag destroys the native route.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Clears the address so it cannot be used again after destroy.
			handle = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	private static native int nativeGetArrivalCurbApproach(long handle);

	private static native double nativeGetCost(long handle, String costName);

	private static native int nativeGetDepartureCurbApproach(long handle);

	private static native long nativeGetDirectionManeuvers(long handle);

	private static native long nativeGetEndTime(long handle);

	private static native double nativeGetEndTimeShift(long handle);

	private static native long nativeGetRouteGeometry(long handle);

	private static native long nativeGetStartTime(long handle);

	private static native double nativeGetStartTimeShift(long handle);

	private static native double nativeGetTotalLength(long handle);

	private static native double nativeGetTotalTime(long handle);

	private static native double nativeGetTravelTime(long handle);

	/**
	 * Returns the side of road the vehicle will approach from when arriving at the destination.
	 * @return The curb approach side of the road.
	 */
	public CurbApproach getArrivalCurbApproach() {
		// The native int is mapped back to the enum through fromValue.
		return CurbApproach.fromValue(nativeGetArrivalCurbApproach(getHandle()));
	}

	/**
	 * Returns the side of road the vehicle will approach from when departing at the initial stop.
	 * @return The curb approach side of the road.
	 */
	public CurbApproach getDepartureCurbApproach() {
		return CurbApproach.fromValue(nativeGetDepartureCurbApproach(getHandle()));
	}

	/**
	 * The turn-by-turn directions for the route.
	 * @return The turn-by-turn directions.
	 */
	public CoreArray getDirectionManeuvers() {
		return CoreArray.fromHandle(nativeGetDirectionManeuvers(getHandle()));
	}

	/**
	 * The end time of the route.
	 * @return The end time of the route.
	 */
	public CoreDateTime getEndTime() {
		return CoreDateTime.fromHandle(nativeGetEndTime(getHandle()));
	}

	/**
	 * The shift between the end time of the route in UTC and the end time in the time zone of the facility.
	 * @return The end time shift.
	 */
	public double getEndTimeShift() {
		return nativeGetEndTimeShift(getHandle());
	}

	@Override
	public void finalize() throws Throwable {

		try {

			// Exceptions are logged and swallowed so finalization still reaches super.finalize.
			release();

		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityRoute.\n"
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public long getHandle() {
		return handle;
	}

	/**
	 * The route path geometry.
	 * @return The geometry of the route.
	 */
	public MultipartWrapper getRouteGeometry() {
		// The geometry is wrapped from the native handle by MultipartWrapper.
		return MultipartWrapper.fromHandle(nativeGetRouteGeometry(getHandle()));
	}

	/**
	 * The start time of the route.
	 * @return The start time of the route.
	 */
	public CoreDateTime getStartTime() {
		return CoreDateTime.fromHandle(nativeGetStartTime(getHandle()));
	}

	/**
	 * The shift between the start time of the route in UTC and the start time in the time zone of the facility.
	 * @return The start time shift.
	 */
	public double getStartTimeShift() {
		return nativeGetStartTimeShift(getHandle());
	}

	/**
	 * The total length of the route path.
	 * @return The length of the route path.
	 */
	public double getTotalLength() {
		return nativeGetTotalLength(getHandle());
	}

	/**
	 * The total time to complete the route.
	 * @return The total time of the route.
	 */
	public double getTotalTime() {
		return nativeGetTotalTime(getHandle());
	}

	/**
	 * The total drive time to complete the route.
	 * @return The drive time of the route.
	 */
	public double getTravelTime() {
		return nativeGetTravelTime(getHandle());
	}

}
