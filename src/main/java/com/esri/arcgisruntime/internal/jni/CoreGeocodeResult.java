/*
 * Wraps one native geocode result and reads its label, score, locations, extent and attributes
 * through static native getters that take the handle. fromHandle adopts a handle produced
 * elsewhere, and the wrapper then owns it and destroys it once, when the object is finalized. The
 * point, envelope and dictionary getters wrap the returned handles through their own types'
 * fromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeocodeResult {

	protected long handle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native long nativeGetAttributes(long Handle);
	private static native long nativeGetDisplayLocation(long Handle);
	private static native long nativeGetExtent(long Handle);
	private static native long nativeGetInputLocation(long Handle);
	private static native byte[] nativeGetLabel(long Handle);
	private static native long nativeGetRouteLocation(long Handle);
	private static native double nativeGetScore(long Handle);
	public static native void nativeDestroy(long Handle);

	public CoreDictionary getAttributes() {
			return CoreDictionary.fromHandle(nativeGetAttributes(getHandle()));
	}

	public CorePoint getDisplayLocation() {
			return CorePoint.fromHandle(nativeGetDisplayLocation(getHandle()));
	}

	public CoreEnvelope getExtent() {
			return CoreEnvelope.fromHandle(nativeGetExtent(getHandle()));
	}

	public long getHandle() {
			return handle;
	}

	public CorePoint getInputLocation() {
			return CorePoint.fromHandle(nativeGetInputLocation(getHandle()));
	}

	// Wraps an existing native handle; a zero handle gives null.
	public static CoreGeocodeResult fromHandle(long _handle) {
		CoreGeocodeResult tempSelf = null;
		if(_handle != 0) {
			// The implicit constructor creates no native object, so handle starts at zero before
			// the wrapper adopts _handle and takes ownership of it.
			tempSelf = new CoreGeocodeResult();
			if(tempSelf.handle != 0) {
				nativeDestroy(tempSelf.handle);
			}
			tempSelf.handle = _handle;
		}
		return tempSelf;
	}

	private void dispose() {
		// Only the first call destroys the native result. handle is then zeroed, so getHandle
		// returns zero afterwards.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	@Override
	public void finalize() throws Throwable {
		try{
			dispose();
		}
		catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeocodeResult." + "\n" + e.getMessage());
			e.printStackTrace();
		}
		finally{
			super.finalize();
		}
	}

	public String getLabel() {
			byte[] bytes = nativeGetLabel(getHandle());
			String value = null;
			try {
				// Null bytes from native code give a null label; otherwise the bytes are decoded
				// as UTF-8.
				if (bytes != null)
						value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
			return value;
	}

	public CorePoint getRouteLocation() {
			return CorePoint.fromHandle(nativeGetRouteLocation(getHandle()));
	}

	public double getScore() {
			return nativeGetScore(getHandle());
	}
}
