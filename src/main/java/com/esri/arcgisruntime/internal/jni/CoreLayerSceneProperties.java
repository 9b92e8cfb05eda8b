package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns one native scene-properties handle in a. The handle is created by the constructor or
 * adopted by fromHandle(long), and destroyed once when finalized.
 */
public class CoreLayerSceneProperties {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native long nativeCreate();

	public static native void nativeDestroy(long handle);

	private static native double nativeGetAltitudeOffset(long handle);

	private static native int nativeGetSurfacePlacement(long handle);

	private static native void nativeSetAltitudeOffset(long handle, double altitudeOffset);

	private static native void nativeSetSurfacePlacement(long handle, int surfacePlacement);

	// Wraps an existing native handle, releasing the one made by the constructor; a zero handle gives null.
	public static CoreLayerSceneProperties fromHandle(long handle) {
		CoreLayerSceneProperties object = null;
		if (handle != 0) {
			object = new CoreLayerSceneProperties();
			if (object.handle != 0) {
				nativeDestroy(object.handle);
			}
			// From here the wrapper owns handle, and its finalizer destroys it.
			object.handle = handle;
		}
		return object;
	}

	private void dispose() {
		// compareAndSet keeps the destroy to a single run. Zeroing the handle makes later calls pass 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreLayerSceneProperties." + "\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public CoreLayerSceneProperties() {
		handle = nativeCreate();
	}

	public double getAltitudeOffset() {
		return nativeGetAltitudeOffset(getHandle());
	}

	public long getHandle() {
		return this.handle;
	}

	public SurfacePlacement getSurfacePlacement() {
		return SurfacePlacement.fromValue(nativeGetSurfacePlacement(getHandle()));
	}

	public void setAltitudeOffset(double value) {
		nativeSetAltitudeOffset(getHandle(), value);
	}

	public void setSurfacePlacement(SurfacePlacement value) {
		// A null value throws NullPointerException here, before any native call.
		nativeSetSurfacePlacement(getHandle(), value.getValue());
	}
}
