/*
 * Wraps one native popup media value through a long handle and forwards each getter and setter to
 * a static native method that takes that handle. Setters pass Java strings straight to native
 * code, while string getters receive UTF-8 bytes and decode them here, returning null when no
 * array comes back. The static block initializes the runtime environment before any native method
 * on this class can run. The native object is released through dispose, which only the finalizer
 * calls.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupMediaValue {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Guards dispose so the native destroy runs at most once; a second call finds the flag already
	 * true and does nothing.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Native handle; 0 means there is no native object, either because none was adopted or because
	 * dispose has already released it.
	 */
	protected long handle;

	public CorePopupMediaValue() {

		handle = nativeCreate();
	}

	/**
	 * Wraps an existing native handle, releasing the one created by the constructor.
	 */
	public static CorePopupMediaValue fromHandle(long nativeHandle) {

		CorePopupMediaValue result = null;
		// A zero handle yields null rather than a wrapper. Otherwise the constructor's own freshly
		// created native object is destroyed before the given handle replaces it, so that object
		// does not leak.
		if (nativeHandle != 0) {
			result = new CorePopupMediaValue();
			if (result.handle != 0)
				nativeDestroy(result.handle);
			result.handle = nativeHandle;
		}
		return result;
	}

	private static native long nativeCreate();

	private static native long nativeGetFieldNames(long handle);

	private static native byte[] nativeGetLinkURL(long handle);

	private static native byte[] nativeGetNormalizeFieldName(long handle);

	private static native byte[] nativeGetSourceURL(long handle);

	private static native byte[] nativeGetTooltipFieldName(long handle);

	public static native void nativeDestroy(long handle);

	private static native void nativeSetLinkURL(long handle, String linkUri);

	private static native void nativeSetNormalizeFieldName(long handle, String fieldName);

	private static native void nativeSetSourceURL(long handle, String sourceUri);

	private static native void nativeSetTooltipFieldName(long handle, String fieldName);

	private void dispose() {

		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			// Zeroing the handle after the destroy makes getHandle report 0 for a disposed
			// instance instead of the released handle.
			handle = 0;
		}
	}

	public CoreVector getFieldNames() {

		long vectorHandle = nativeGetFieldNames(getHandle());
		// Field names come back as a native vector handle, which CoreVector.fromHandle wraps.
		return CoreVector.fromHandle(vectorHandle);
	}

	public long getHandle() {

		return handle;
	}

	public void setNormalizeFieldName(String string) {

		nativeSetNormalizeFieldName(getHandle(), string);
	}

	public String getNormalizeFieldName() {

		String value = null;
		byte[] array = nativeGetNormalizeFieldName(getHandle());
		if (array != null) {
			try {
				// UTF-8 is a charset every Java platform must support, so this catch only converts
				// the checked exception into an ArcGISRuntimeException.
				value = new String(array, "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return value;
	}

	public void setSourceURL(String string) {

		nativeSetSourceURL(getHandle(), string);
	}

	public String getSourceURL() {

		String value = null;
		byte[] array = nativeGetSourceURL(getHandle());
		if (array != null) {
			try {
				value = new String(array, "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return value;
	}

	public void setTooltipFieldName(String string) {

		nativeSetTooltipFieldName(getHandle(), string);
	}

	@Override
	public void finalize() throws Throwable {

		try {
			dispose();
		} catch (Exception e) {
			// Exceptions from dispose are reported on standard error rather than thrown, and
			// super.finalize still runs in the finally block.
			System.err.println("Error - exception thrown in finalizer of CorePopupMediaValue.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}

	}

	public String getTooltipFieldName() {

		String value = null;
		byte[] array = nativeGetTooltipFieldName(getHandle());
		if (array != null) {
			try {
				value = new String(array, "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return value;
	}

	public String getLinkURL() {

		String value = null;
		byte[] array = nativeGetLinkURL(getHandle());
		if (array != null) {
			try {
				value = new String(array, "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return value;
	}

	public void setLinkURL(String string) {

		nativeSetLinkURL(getHandle(), string);
	}

}
