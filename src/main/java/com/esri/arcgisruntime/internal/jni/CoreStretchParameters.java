/*
 * Holds a native stretch-parameters handle that other wrappers read through getHandle, for example
 * when building a stretch renderer. The finalizer releases the native object through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreStretchParameters {
	
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	
	protected long handle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void dispose() {
		// The atomic flag stops a repeated dispose from destroying the same native object twice,
		// and a zero handle is skipped.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) nativeDestroy(getHandle());
			handle = 0;
		}
	}
	
	public static native void nativeDestroy(long handle);
	/**
	 * Gets the handle property
	 */
	public long getHandle() {
		return this.handle;
	}
	/*
	 * The native handle is disposed of in the finalizer
	 */
	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreStretchParameters.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}

	}

}
