/*
 * Exposes the read-only properties of a native WMTS layer description that is reached through a
 * long handle. Each getter passes the handle to a static native method. Text values arrive as
 * UTF-8 bytes and are decoded into a String, or null when no bytes come back. List values arrive
 * as handles that CoreArray.fromHandle wraps. Instances come from fromHandle, and the native
 * object is released in dispose, which only the finalizer calls.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMTSLayerInfo
{
	/**
	 * The first dispose call flips this from false to true atomically, so nativeDestroy runs at
	 * most once per instance, even if threads race.
	 */
	private final AtomicBoolean mDisposed;
	/**
	 * Address of the native object. Zero means there is none: either fromHandle has not assigned
	 * one yet or dispose has already cleared it.
	 */
	protected long handle;

	static {
		// Runs once when the class loads, so the runtime is initialized before any native method
		// here is invoked.
		ArcGISRuntimeEnvironment.initialize();
	}

	public CoreWMTSLayerInfo()
	{
		this.mDisposed = new AtomicBoolean(false);
	}

	// Wraps an existing native handle; a zero handle yields null.
	public static CoreWMTSLayerInfo fromHandle(long handle)
	{
		CoreWMTSLayerInfo info = null;
		if (handle != 0) {
			info = new CoreWMTSLayerInfo();
			if (info.handle != 0) {
				nativeDestroy(info.handle);
			}
			// From here on this wrapper owns the handle, and its finalizer later passes it to
			// nativeDestroy.
			info.handle = handle;
		}
		return info;
	}

	private void dispose() {
		// Clearing the handle after destruction means any later getter call passes 0 instead of a
		// freed address.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			this.handle = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	private static native byte[] nativeGetDescription(long handle);
	private static native byte[] nativeGetId(long handle);
	private static native long nativeGetImageFormats(long handle);
	private static native long nativeGetKeywords(long handle);
	private static native long nativeGetStyles(long handle);
	private static native long nativeGetTileMatrixSets(long handle);
	private static native byte[] nativeGetTitle(long handle);

	public String getDescription() {
		// A null array from the native side means the value is absent, and the method returns null
		// rather than an empty string.
		byte[] bytes = nativeGetDescription(getHandle());
		String str = null;
		if (bytes != null) {
			try {
				str = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException interopServiceException) {
				// UTF-8 is a charset every Java platform must support, so this branch only guards
				// the checked exception by rethrowing it as an ArcGISRuntimeException with the
				// user-defined failure code.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,null, interopServiceException);
			}
		}
		return str;
	}

	public long getHandle() {
		return this.handle;
	}

	public String getId() {
		byte[] bytes = nativeGetId(getHandle());
		String str = null;
		if (bytes != null) {
			try {
				str = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException interopServiceException) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,null, interopServiceException);
			}
		}
		return str;
	}

	public CoreArray getImageFormats() {
		// The native call returns a handle to a keyword list, and each call creates a new wrapper
		// through CoreArray.fromHandle.
		return CoreArray.fromHandle(nativeGetImageFormats(getHandle()));
	}

	public CoreArray getKeywords() {
		return CoreArray.fromHandle(nativeGetKeywords(getHandle()));
	}

	@Override
	public void finalize() throws Throwable
	{
		try
		{
			dispose();
		}
		catch (Exception exception)
		{
			// Exceptions from dispose are reported on stderr instead of escaping the finalizer,
			// and the finally block still runs super.finalize.
			System.err.println("Error - exception thrown in finalizer of CoreWMTSLayerInfo.\n" + exception.getMessage());
			exception.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	public CoreArray getStyles() {
		return CoreArray.fromHandle(nativeGetStyles(getHandle()));
	}

	public CoreArray getTileMatrixSets() {
		return CoreArray.fromHandle(nativeGetTileMatrixSets(getHandle()));
	}

	public String getTitle() {
		byte[] bytes = nativeGetTitle(getHandle());
		String str = null;
		if (bytes != null) {
			try {
				str = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException interopServiceException) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,null, interopServiceException);
			}
		}
		return str;
	}
}
