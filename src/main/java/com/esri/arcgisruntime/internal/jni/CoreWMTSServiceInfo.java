/*
 * Exposes the read-only properties of a native WMTS service description through a long handle.
 * String getters decode the UTF-8 bytes returned by native calls and give null when no bytes come
 * back. The keyword, layer-info and tile-matrix-set lists are returned as CoreArray wrappers
 * around native handles. fromHandle is the way an instance acquires its handle, and the
 * finalizer's call to dispose releases it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMTSServiceInfo
{
	/**
	 * Guards dispose, so the native description is destroyed at most once per wrapper.
	 */
	private final AtomicBoolean mDisposed;
	/**
	 * Stays zero after the no-argument constructor until fromHandle assigns the native address,
	 * and returns to zero after dispose.
	 */
	protected long handle;

	static {
		// Ensures runtime initialization happens when the class loads, ahead of any native call.
		ArcGISRuntimeEnvironment.initialize();
	}

	public CoreWMTSServiceInfo()
	{
		this.mDisposed = new AtomicBoolean(false);
	}

	// Wraps an existing native handle; a zero handle yields null.
	public static CoreWMTSServiceInfo fromHandle(long handle)
	{
		CoreWMTSServiceInfo info = null;
		if (handle != 0) {
			info = new CoreWMTSServiceInfo();
			if (info.handle != 0) {
				nativeDestroy(info.handle);
			}
			// This wrapper now owns the handle and destroys it when finalized.
			info.handle = handle;
		}
		return info;
	}

	private void dispose() {
		// The compare-and-set lets only the first caller destroy the object. Zeroing the handle
		// afterwards keeps later getters from reaching freed memory.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			this.handle = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	private static native byte[] nativeGetDescription(long handle);
	private static native long nativeGetKeywords(long handle);
	private static native long nativeGetLayerInfos(long handle);
	private static native long nativeGetTileMatrixSets(long handle);
	private static native byte[] nativeGetTitle(long handle);
	private static native byte[] nativeGetVersion(long handle);

	public String getDescription() {
		byte[] bytes = nativeGetDescription(getHandle());
		String str = null;
		// A missing value comes back from native code as a null array, and this method returns
		// null for it.
		if (bytes != null) {
			try {
				str = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException interopServiceException) {
				// UTF-8 must be supported on every Java platform, so this only rethrows the
				// checked exception as an ArcGISRuntimeException.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,null, interopServiceException);
			}
		}
		return str;
	}

	public long getHandle() {
		return this.handle;
	}

	public CoreArray getKeywords() {
		return CoreArray.fromHandle(nativeGetKeywords(getHandle()));
	}

	public CoreArray getLayerInfos() {
		// Each element describes one layer of the service. A new CoreArray wrapper is created on
		// every call.
		return CoreArray.fromHandle(nativeGetLayerInfos(getHandle()));
	}

	public CoreArray getTileMatrixSets() {
		return CoreArray.fromHandle(nativeGetTileMatrixSets(getHandle()));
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
			// An exception during disposal is printed to stderr and does not propagate, and
			// super.finalize runs in all cases.
			System.err.println("Error - exception thrown in finalizer of CoreWMTSServiceInfo.\n" + exception.getMessage());
			exception.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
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

	public String getVersion() {
		// Decoded the same way as the title and description, so an absent version gives null.
		byte[] bytes = nativeGetVersion(getHandle());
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
