/*
 * Wraps the native result of a finished export and hands out the exported vector tile cache and
 * item resource cache as wrappers built from native handles. Instances come from fromHandle, and
 * the native object is destroyed once, on finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportVectorTilesResult {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	/**
	 * Creates no native object, so the destroy check in fromHandle finds zero and simply adopts
	 * the handle.
	 */
	public CoreExportVectorTilesResult() {
	}

	public static CoreExportVectorTilesResult fromHandle(long handle) {
		CoreExportVectorTilesResult object = null;
		if (handle != 0l) {
			object = new CoreExportVectorTilesResult();
			if (object.handle != 0l) {
				CoreExportVectorTilesResult.nativeDestroy(object.handle);
			}
			object.handle = handle;
		}
		return object;
	}

	private static native long nativeGetItemResourceCache(long handle);

	private static native long nativeGetVectorTileCache(long handle);

	public static native void nativeDestroy(long handle);

	public long getHandle() {
		return handle;
	}

	public CoreItemResourceCache getItemResourceCache() {
		return CoreItemResourceCache.fromHandle(
				CoreExportVectorTilesResult.nativeGetItemResourceCache(getHandle()));
	}

	public CoreVectorTileCache getVectorTileCache() {
		return CoreVectorTileCache.fromHandle(
				CoreExportVectorTilesResult.nativeGetVectorTileCache(getHandle()));
	}

	private void dispose() {
		// The flag makes dispose run only once; the handle is zeroed after the single native
		// destroy.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0l) {
				CoreExportVectorTilesResult.nativeDestroy(getHandle());
			}
			handle = 0l;
		}
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesResult.\n"
					+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
}
