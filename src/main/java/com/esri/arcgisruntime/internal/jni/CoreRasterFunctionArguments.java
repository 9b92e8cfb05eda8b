/*
 * Wraps a native set of raster function arguments behind a long handle. The public constructor
 * creates the native object and fromHandle adopts an existing one. The setters pass argument names
 * with JSON values, or raster aliases with raster handles, to that object. The getters return the
 * stored argument and raster names as CoreArray wrappers. The finalizer releases the handle once,
 * through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterFunctionArguments {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	// native handle
	protected long handle;
	/**
	 * A zero handle gives null, so callers can pass native results straight through; otherwise the
	 * new wrapper owns the handle and destroys it when finalized.
	 */
	public static CoreRasterFunctionArguments fromHandle(long handle) {
		if (handle != 0) {
			CoreRasterFunctionArguments obj = new CoreRasterFunctionArguments();
			// discard the handle created by the constructor before adopting the given one
			if(obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
			return obj;
		}
		return null;
	}

	public void setArgument(String name, String valueInJson) {
		nativeSetArgument(getHandle(), name, valueInJson);
	}

	public void setRaster(String alias, CoreRaster value) {
		// A null raster is sent to native code as handle 0.
		nativeSetRaster(getHandle(), alias, value != null ? value.getHandle() : 0);
	}

	/**
	 * compareAndSet lets only the first call destroy the native object, and zeroing the handle
	 * means later calls pass 0 to native code.
	 */
	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			handle = 0;
		}
	}

	public CoreRasterFunctionArguments() {
		super();
		handle = nativeCreate();
	}
	public static native void nativeDestroy(long handle);

	private static native void nativeSetArgument(long handle, String name, String valueInJson);

	private static native void nativeSetRaster(long handle, String alias, long raster);

	private static native long nativeCreate();

	private static native long nativeGetArgumentNames(long handle);

	private static native long nativeGetRasterNames(long handle);

	public CoreArray getArgumentNames() {
		return CoreArray.fromHandle(nativeGetArgumentNames(getHandle()));
	}

	public long getHandle() {
		return handle;
	}


	public CoreArray getRasterNames() {
		return CoreArray.fromHandle(nativeGetRasterNames(getHandle()));
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreRasterFunctionArguments.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
}
