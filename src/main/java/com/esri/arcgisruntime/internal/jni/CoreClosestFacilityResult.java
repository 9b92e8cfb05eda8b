package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The results from solving a ClosestFacilityTask .
 */
public class CoreClosestFacilityResult {

	/**
	 * Address of the native result; zero once released.
	 */
	protected long handle;
	/**
	 * Ensures the native result is destroyed at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Factory method for taking ownership of a native handle.
	 * @param handle The native handle to take ownership of.
	 * @return The wrapping instance, or null for a zero handle.
	 */
	public static CoreClosestFacilityResult fromHandle(long handle) {
		// A zero handle gives null, so results from native calls must be null-checked.
		if (handle != 0) {
			CoreClosestFacilityResult instance = new CoreClosestFacilityResult();
			// Skipped in practice, because the constructor leaves the handle at zero.
			if (instance.handle != 0) {
				CoreClosestFacilityResult.nativeDestroy(instance.handle);
			}
			instance.handle = handle;
			return instance;

		} else {
			return null;
		}
	}


	static {
		// Initializes the runtime before any native method of this class can run.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * The sorted costs for each facility.
	 * @param accumulateAttributeName The name of the attribute to retrieve the cost for.
	 * @param rankedIncidentIndex The incident index which the cost value corresponds with.
	 * @return The vector of costs.
	 */
	public CoreArray getFacilityCosts(
			String accumulateAttributeName,
			int rankedIncidentIndex
	) {
		// The index and attribute name are forwarded without checks; the native side handles
		// out-of-range values.
		return CoreArray.fromHandle(nativeGetFacilityCosts(getHandle(), accumulateAttributeName, rankedIncidentIndex));
	}

	/**
	 * Returns a vector of indexes for the facility rankings of the incident at rankedIncidentIndex.
	 * @param rankedIncidentIndex The incident index for which to return the facility rankings.
	 * @return The vector of indexes.
	 */
	public CoreArray getRankedFacilityIndexes(
			int rankedIncidentIndex
	) {
		// The returned array belongs to a new wrapper and is independent of this instance's
		// release.
		return CoreArray.fromHandle(nativeGetRankedFacilityIndexes(getHandle(), rankedIncidentIndex));
	}

	/**
	 * A ClosestFacilityRoute instance representing the result of the ClosestFacilityTask.
	 * @param rankedIncidentIndex The incident in the route.
	 * @param rankedFacilityIndex The facility in the route.
	 * @return The ClosestFacilityRoute instance.
	 */
	public CoreClosestFacilityRoute getRoute(
			int rankedIncidentIndex,
			int rankedFacilityIndex
	) {
		// Returns null when the native side gives a zero handle for the index pair.
		return CoreClosestFacilityRoute.fromHandle(nativeGetRoute(getHandle(), rankedIncidentIndex, rankedFacilityIndex));
	}

	/**
	 * Releases the handle to the native object.
	 */
	private void release() {
		// The compare-and-set lets only the first caller destroy the native result.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Cleared so later calls see zero, not the address of a destroyed object.
			handle = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	private static native byte[] nativeGetDirectionsLanguage(long handle);

	private static native long nativeGetFacilities(long handle);

	private static native long nativeGetIncidents(long handle);

	private static native long nativeGetMessages(long handle);

	private static native long nativeGetPointBarriers(long handle);

	private static native long nativeGetPolygonBarriers(long handle);

	private static native long nativeGetPolylineBarriers(long handle);

	private static native long nativeGetFacilityCosts(long handle, String costs, int rankedIncidentIndex);

	private static native long nativeGetRankedFacilityIndexes(long handle, int rankedIncidentIndex);

	private static native long nativeGetRoute(long handle, int rankedIncidentIndex, int rankedFacilityIndex);

	public String getDirectionsLanguage() {
		byte[] bytes = nativeGetDirectionsLanguage(getHandle());
		try {
			// Null bytes map to null; otherwise the bytes are decoded as UTF-8.
			return (bytes != null ? new String(bytes, "UTF-8") : null);
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
				ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
	}

	/**
	 * The facilities locations used for the solve.
	 * @return The list of facilities.
	 */
	public CoreArray getFacilities() {
		return CoreArray.fromHandle(nativeGetFacilities(getHandle()));
	}

	public long getHandle() {
		return handle;
	}

	/**
	 * The list of incidents used for the solve.
	 * @return The list of incidents.
	 */
	public CoreArray getIncidents() {
		return CoreArray.fromHandle(nativeGetIncidents(getHandle()));
	}

	/**
	 * Informational messages from the service.
	 * @return The list of messages.
	 */
	public CoreArray getMessages() {
		return CoreArray.fromHandle(nativeGetMessages(getHandle()));
	}

	@Override
	public void finalize() throws Throwable {

		try {

			// Logged rather than rethrown, so super.finalize still runs.
			release();

		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityResult.\n"
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * The point barriers used during the solve.
	 * @return The list of point barriers.
	 */
	public CoreArray getPointBarriers() {
		return CoreArray.fromHandle(nativeGetPointBarriers(getHandle()));
	}

	/**
	 * The polygon barriers used during the solve.
	 * @return The list of polygon barriers.
	 */
	public CoreArray getPolygonBarriers() {
		return CoreArray.fromHandle(nativeGetPolygonBarriers(getHandle()));
	}

	/**
	 * The polyline barriers used during the solve.
	 * @return The list of polyline barriers.
	 */
	public CoreArray getPolylineBarriers() {
		return CoreArray.fromHandle(nativeGetPolylineBarriers(getHandle()));
	}

}
