/*
 * Holds the settings for a vector tile export (area of interest, maximum level and download
 * option) in a native object that this class creates, copies or adopts by handle. Each getter and
 * setter passes the handle to a native call, converting geometries and the option enum along the
 * way. The native object is destroyed once, when the wrapper is finalized, and the handle is zero
 * after that.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportVectorTilesParameters implements LongProvider {
	static {
		// Runs the runtime setup before any native method of this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Native instance id, cached lazily; it is volatile so a value stored by one thread is seen by
	 * the others.
	 */
	private volatile Long mInstanceId;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	public CoreExportVectorTilesParameters() {
		handle = nativeCreate();
	}

	public static CoreExportVectorTilesParameters fromHandle(long handle) {
		CoreExportVectorTilesParameters object = null;
		if (handle != 0l) {
			object = new CoreExportVectorTilesParameters();
			// The constructor created its own native object; release it before adopting the given handle.
			if (object.handle != 0l) {
				CoreExportVectorTilesParameters.nativeDestroy(object.handle);
			}
			object.handle = handle;
		}
		return object;
	}

	private static native long nativeClone(long handle);

	private static native long nativeCreate();

	public static native void nativeDestroy(long handle);

	private static native long nativeGetAreaOfInterest(long handle);

	private static native int nativeGetEsriVectorTilesDownloadOption(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native int nativeGetMaxLevel(long handle);

	private static native void nativeSetAreaOfInterest(long handle, long geometry);

	private static native void nativeSetEsriVectorTilesDownloadOption(long handle, int option);

	private static native void nativeSetMaxLevel(long handle, int value);

	public CoreGeometry getAreaOfInterest() {
		return CoreGeometry.fromHandle(CoreExportVectorTilesParameters.nativeGetAreaOfInterest(getHandle()));
	}

	public long getHandle() {
		return handle;
	}

	public int getMaxLevel() {
		return CoreExportVectorTilesParameters.nativeGetMaxLevel(getHandle());
	}

	/**
	 * The native integer is mapped through EsriVectorTilesDownloadOption.fromValue, and the setter sends
	 * value.getValue() back, so both directions use that type's values.
	 */
	public EsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
		return EsriVectorTilesDownloadOption.fromValue(
				CoreExportVectorTilesParameters.nativeGetEsriVectorTilesDownloadOption(getHandle()));
	}

	public void setAreaOfInterest(CoreGeometry value) {
		// A null geometry is sent as handle zero.
		CoreExportVectorTilesParameters.nativeSetAreaOfInterest(getHandle(), value != null ? value.getHandle() : 0l);
	}

	@Override
	public CoreExportVectorTilesParameters clone() {
		// Copies the native object and wraps the copy, so the clone owns a separate handle that
		// its own finalizer destroys; a zero result gives null.
		return CoreExportVectorTilesParameters.fromHandle(CoreExportVectorTilesParameters.nativeClone(getHandle()));
	}

	@Override
	public Long getLongValue() {
		if (mInstanceId == null) {
			// Once a value is stored, later calls return it without another native call.
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			// Skips the native destroy for a zero handle, then zeroes the field so later native
			// calls receive zero rather than a freed handle.
			if (getHandle() != 0l) {
				CoreExportVectorTilesParameters.nativeDestroy(getHandle());
			}
			handle = 0l;
		}
	}

	public void setEsriVectorTilesDownloadOption(EsriVectorTilesDownloadOption value) {
		// value must not be null, because its getValue is called before the native call.
		CoreExportVectorTilesParameters
				.nativeSetEsriVectorTilesDownloadOption(getHandle(), value.getValue());
	}

	public void setMaxLevel(int value) {
		CoreExportVectorTilesParameters.nativeSetMaxLevel(getHandle(), value);
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesParameters.\n"
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
}
