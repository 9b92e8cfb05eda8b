/*
 * Holds the settings for a geocode request inside a native object and exposes them through Java
 * getters and setters. Every accessor passes the handle to a static native method, so all state
 * lives on the native side and this class only owns the handle. Object setters send the argument's
 * handle, or zero for null. Object getters wrap the returned handle through the target type's
 * fromHandle. Text comes back as UTF-8 bytes and is decoded here.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeocodeParameters {

	/**
	 * Native object pointer. It is set by the constructor and reset to zero by dispose, after
	 * which every accessor passes zero.
	 */
	protected long handle;

	/**
	 * Guards dispose so that the native destroy call runs at most once, even when dispose is
	 * reached repeatedly or from several threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// Runs when the class is first loaded, so the runtime environment is set up before
		// nativeCreate or any other native method here can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	public CoreGeocodeParameters() {
		// Creates a fresh native parameters object that this wrapper owns until dispose.
		handle = nativeCreate();
	}

	private static native long nativeCreate();
	public static native void nativeDestroy(long Handle);
	private static native long nativeGetCategories(long Handle);
	private static native byte[] nativeGetCountryCode(long Handle);
	private static native long nativeGetOutputSpatialReference(long Handle);
	private static native long nativeGetPreferredSearchLocation(long Handle);
	private static native long nativeGetResultAttributeNames(long Handle);
	private static native long nativeGetSearchArea(long Handle);
	private static native boolean nativeGetForStorage(long Handle);
	private static native int nativeGetMaxResults(long Handle);
	private static native double nativeGetMinScore(long Handle);
	private static native byte[] nativeGetOutputLanguageCode(long Handle);
	private static native void nativeSetCountryCode(long Handle, String value);
	private static native void nativeSetOutputSpatialReference(long Handle, long spatialReferenceHandle);
	private static native void nativeSetPreferredSearchLocation(long Handle, long pointHandle);
	private static native void nativeSetSearchArea(long Handle, long geometryHandle);
	private static native void nativeSetForStorage(long Handle, boolean value);
	private static native void nativeSetMaxResults(long Handle, int value);
	private static native void nativeSetMinScore(long Handle, double value);
	private static native void nativeSetOutputLanguageCode(long Handle, String value);

	public void setCountryCode(String value) {
		nativeSetCountryCode(getHandle(), value);
	}

	public CoreVector getCategories() {
		return CoreVector.fromHandle(nativeGetCategories(getHandle()));
	}

	public void setForStorage(boolean value) {
		nativeSetForStorage(getHandle(), value);
	}

	public void setOutputLanguageCode(String value) {
		nativeSetOutputLanguageCode(getHandle(), value);
	}

	public void setMaxResults(int value) {
		nativeSetMaxResults(getHandle(), value);
	}

	public void setMinScore(double value) {
		nativeSetMinScore(getHandle(), value);
	}

	public void setOutputSpatialReference(CoreSpatialReference value) {
		// A null spatial reference is sent as handle zero instead of being dereferenced.
		nativeSetOutputSpatialReference(getHandle(), value != null ? value
				.getHandle() : 0);
	}

	public void setPreferredSearchLocation(CorePoint value) {
		nativeSetPreferredSearchLocation(getHandle(), value != null ? value
				.getHandle() : 0);
	}

	public void setSearchArea(CoreGeometry value) {
		nativeSetSearchArea(getHandle(), value != null ? value.getHandle() : 0);
	}

	private void dispose() {
		// compareAndSet flips the flag only for the first caller, and every later call skips the
		// body.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle after the destroy call keeps getHandle from returning the pointer
			// of a destroyed native object.
			handle = 0;
		}
	}

	public String getCountryCode() {
			byte[] bytes  = nativeGetCountryCode(getHandle());
			String value = null;
			try {
				// A null array from native code gives a null string, not an empty one.
				if (bytes != null)
					value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
			  // UTF-8 is a charset that every Java platform must support, so this branch only
			  // turns the checked exception into the library's runtime exception type.
			  throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
			return value;
	}

	public boolean getForStorage() {
			return nativeGetForStorage(getHandle());
	}

	public long getHandle() {
			return handle;
	}

	public int getMaxResults() {
			return nativeGetMaxResults(getHandle());
	}

	@Override
	public void finalize() throws Throwable {
		try{
			// Any Exception thrown by dispose is printed to standard error instead of propagating,
			// and the finally block still runs super.finalize.
			dispose();
		}
		catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeocodeParameters." + "\n" + e.getMessage());
			e.printStackTrace();
		}
		finally{
			super.finalize();
		}
	}

	public double getMinScore() {
			return nativeGetMinScore(getHandle());
	}

	public String getOutputLanguageCode() {
			byte[] bytes  = nativeGetOutputLanguageCode(getHandle());
			String value = null;
			try {
				if (bytes != null)
					value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
			return value;
	}

	public CoreSpatialReference getOutputSpatialReference() {
			return CoreSpatialReference.fromHandle(nativeGetOutputSpatialReference(getHandle()));
	}

	public CorePoint getPreferredSearchLocation() {
			return CorePoint.fromHandle(nativeGetPreferredSearchLocation(getHandle()));
	}

	public CoreVector getResultAttributeNames() {
			return CoreVector.fromHandle(nativeGetResultAttributeNames(getHandle()));
	}

	public CoreGeometry getSearchArea() {
			return CoreGeometry.fromHandle(nativeGetSearchArea(getHandle()));
	}
}
