/*
 * Wraps a native feature query result that it holds directly: it has no wrapper superclass, keeps
 * its own handle, and releases the native object once through dispose when finalized. Fields,
 * geometry type, the transfer-limit flag, spatial reference and an iterator are each returned as a
 * new wrapper built from a native call.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureQueryResult {

	/**
	 * Native pointer; 0 after dispose or if it was never set.
	 */
	protected long handle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// Runs when the class loads, before any native method here can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native long nativeGetFields(long runtimecoreFeatureQueryResultPtr);

	private static native int nativeGetGeometryType(long runtimecoreFeatureQueryResultPtr);

	private static native boolean nativeGetIsTransferLimitExceeded(long runtimecoreFeatureQueryResultPtr);

	private static native long nativeGetSpatialReference(long runtimecoreFeatureQueryResultPtr);

	private static native long nativeIterator(long coreFeatureQueryResultHandle);

	public long getHandle() {
		return handle;
	}

	private void dispose() {
		// The atomic flag makes nativeDestroy run at most once. handle is then zeroed, so later
		// getters pass 0 instead of the released pointer.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	public static CoreFeatureQueryResult fromHandle(long ptr) {
		CoreFeatureQueryResult result = null;
		if (ptr != 0) {
			result = new CoreFeatureQueryResult();
			// A new instance's handle is 0 because no constructor sets it, so only the assignment
			// below takes effect.
			if (result.handle != 0) {
				nativeDestroy(result.handle);
			}
			result.handle = ptr;
		}
		return result;
	}

	public CoreArray getFields() {
		return CoreArray.fromHandle(nativeGetFields(getHandle()));
	}

	public GeometryType2 getGeometryType() {
		return GeometryType2.fromValue(nativeGetGeometryType(getHandle()));
	}

	public boolean isTransferLimitExceeded() {
		return nativeGetIsTransferLimitExceeded(getHandle());
	}

	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (final Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFeatureQueryResult.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public CoreIterator getIterator() {
		return CoreIterator.fromHandle(nativeIterator(getHandle()));
	}

}
