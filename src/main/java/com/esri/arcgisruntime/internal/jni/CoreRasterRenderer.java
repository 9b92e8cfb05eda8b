/*
 * Holds a native raster renderer handle and releases it once, through dispose, when finalized. The
 * public constructor creates no native object, so the handle stays 0, and destroy is skipped,
 * unless it is set through the protected field.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterRenderer {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	// native handle
	protected long handle;
	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			handle = 0;
		}
	}
	public static native void nativeDestroy(long handle);

	public CoreRasterRenderer() {
		super();
	}
	public long getHandle() {
		return handle;
	}
	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreRasterRenderer.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
}
