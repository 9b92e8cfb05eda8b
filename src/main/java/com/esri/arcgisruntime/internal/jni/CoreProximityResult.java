/*
 * Wraps a native proximity result held as a long handle. The getters pass the handle to static
 * natives for the distance, part index and point index, and the coordinate comes back wrapped
 * through CorePoint.fromHandle. Instances come from fromHandle, which adopts an existing handle,
 * and finalize calls dispose to destroy the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreProximityResult {

	public CoreProximityResult() {
    }

	/**
	 * Constructs a CoreProximityResult object from an existing native handle.
	 */
	public static CoreProximityResult fromHandle(long handle) {
    	CoreProximityResult ret = null;
    	// A zero handle gives null rather than an empty wrapper.
    	if (handle != 0) {
			ret = new CoreProximityResult();
			if (ret.handle != 0) {
				nativeDestroy(ret.handle);
			}
    		ret.handle = handle;
		}
    	return ret;
    }

	private void dispose() {
		// compareAndSet lets the native destroy happen only once; handle is then set to 0, so
		// getters called after disposal pass 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
    }

	/**
	 * Returns the coordinate of the result point.
	 */
	public CorePoint getCoordinate() {
        return CorePoint.fromHandle(nativeGetCoordinate(getHandle()));
    }

	/**
	 * Returns the distance of the result.
	 */
	public double getDistance() {
        return nativeGetDistance(getHandle());
    }

	public long getHandle() {
        return handle;
        }

	/**
	 * Returns the part index of the result.
	 */
	public long getPartIndex() {
        return nativeGetPartIndex(getHandle());
    }

	/**
	 * Returns the point index of the result.
	 */
	public long getPointIndex() {
        return nativeGetPointIndex(getHandle());
    }

	/**
	 * Exceptions from dispose are printed, and super.finalize still runs.
	 */
	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreProximityResult.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}

	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static native void nativeDestroy(long handle);

	private static native long nativeGetCoordinate(long handle);

	private static native double nativeGetDistance(long handle);

	private static native long nativeGetPartIndex(long handle);

	private static native long nativeGetPointIndex(long handle);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	protected long handle;
}
