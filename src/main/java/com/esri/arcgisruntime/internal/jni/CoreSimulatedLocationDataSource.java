/*
 * Wraps a native simulated location data source through the handle it inherits, and each call goes
 * to a static native method. The locations can be set directly as a CoreVector or from a polyline,
 * optionally with simulation parameters. In every case a null argument is passed as handle 0. The
 * current location index and the iteration rate are plain values read from and written to the
 * native object.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimulatedLocationDataSource extends CoreLocationDataSource {

	public CoreSimulatedLocationDataSource() {

		handle = nativeCreate();
	}

	/**
	 * Returns null for a 0 handle. Otherwise the native object made by the default constructor is
	 * destroyed first, so the result owns only the adopted handle.
	 */
	public static CoreSimulatedLocationDataSource fromHandle(long handle) {

		CoreSimulatedLocationDataSource ret = null;

		if (handle != 0) {

			ret = new CoreSimulatedLocationDataSource();

			if (ret.handle != 0)
				nativeDestroy(ret.handle);

			ret.handle = handle;
		}

		return ret;
	}

	private static native long nativeCreate();

	private static native int nativeGetCurrentLocationIndex(long handle);

	private static native double nativeGetIterationRate(long handle);

	private static native long nativeGetLocations(long handle);

	private static native void nativeSetCurrentLocationIndex(long handle, int value);

	private static native void nativeSetIterationRate(long handle, double value);

	private static native void nativeSetLocations(long handle, long value);

	private static native void nativeSetLocationsWithPolyline(long handle, long polyline);

	private static native void nativeSetLocationsWithPolylineAndParameters(long handle, long polyline, long params);

	public int getCurrentLocationIndex() {

		return nativeGetCurrentLocationIndex(getHandle());
	}

	public double getIterationRate() {

		return nativeGetIterationRate(getHandle());
	}

	public CoreVector getLocations() {

		return CoreVector.fromHandle(nativeGetLocations(getHandle()));
	}

	public void setCurrentLocationIndex(int value) {

		nativeSetCurrentLocationIndex(getHandle(), value);
	}

	public void setIterationRate(double value) {

		nativeSetIterationRate(getHandle(), value);
	}

	public void setLocations(CoreVector value) {

		nativeSetLocations(getHandle(), value != null ? value.getHandle() : 0);
	}

	public void setLocationsWithPolyline(MultipartWrapper polyline) {

		nativeSetLocationsWithPolyline(getHandle(), polyline != null ? polyline.getHandle() : 0);
	}

	/**
	 * The polyline and the parameters may each be null, and either one is then sent as 0.
	 */
	public void setLocationsWithPolyline(MultipartWrapper polyline, CoreSimulationParameters params) {

		nativeSetLocationsWithPolylineAndParameters(getHandle(), polyline != null ? polyline.getHandle() : 0,
				params != null ? params.getHandle() : 0);
	}
}
