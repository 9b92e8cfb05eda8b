/*
 * Wraps a native WMS service info object through a handle that fromHandle adopts. String getters
 * decode UTF-8 bytes from native code, and collection getters wrap native handles as CoreArray or
 * CoreVector. The finalizer destroys the native object once through the same guarded dispose
 * pattern used by the service wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSServiceInfo {

	/**
	 * Zero means no native object; set by fromHandle and reset by dispose.
	 */
	protected long nativeHandle;

	private final AtomicBoolean mDisposed;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public CoreWMSServiceInfo()
	{
		mDisposed = new AtomicBoolean(false); nativeHandle = 0; 
	}

	/**
	 * A zero handle yields null; otherwise the new wrapper adopts the handle, and its finalizer
	 * will destroy that native object.
	 */
	public static CoreWMSServiceInfo fromHandle(long nativeHandle) {
		if (nativeHandle == 0) {
			return null;
		}

		CoreWMSServiceInfo thisObj = new CoreWMSServiceInfo();

		// Release the native object that the new Java object will be replacing.
		if (thisObj.nativeHandle != 0) {
			nativeDestroy(thisObj.nativeHandle);
		}

		thisObj.nativeHandle = nativeHandle;

		return thisObj;
	}

	private void dispose() {
		// Only the first call does the work, so a repeated finalize cannot destroy the handle
		// twice.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			nativeHandle = 0;
		}
	}

	public static native void nativeDestroy(
			long _nativeHandle);

	/**
	 * Decodes the native bytes as UTF-8; a null array yields null.
	 */
	public String getDescription() {
		byte[] _retVal = nativeGetDescription(
			getHandle());
		String _retValTemp = null;
		try {
			if(_retVal != null) {
				_retValTemp = new String(_retVal, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return _retValTemp;
	}

	private static native byte[] nativeGetDescription(
			long nativeHandle);

	public long getHandle() {
		return nativeHandle;
	}

	/**
	 * The returned array is a new wrapper around the handle that native code returns.
	 */
	public CoreArray getImageFormats() {
		return CoreArray.fromHandle(
			nativeGetImageFormats(
				getHandle()));
	}

	private static native long nativeGetImageFormats(
			long nativeHandle);

	public CoreArray getKeywords() {
		return CoreArray.fromHandle(
			nativeGetKeywords(
				getHandle()));
	}

	private static native long nativeGetKeywords(
			long nativeHandle);

	/**
	 * Layer infos come back as a CoreVector wrapper rather than a CoreArray.
	 */
	public CoreVector getLayerInfos() {
		return CoreVector.fromHandle(
			nativeGetLayerInfos(
				getHandle()));
	}

	private static native long nativeGetLayerInfos(
			long nativeHandle);

	@Override
	public void finalize() throws Throwable {
		try {
			// Exceptions are printed rather than thrown, and super.finalize still runs.
			dispose();
		}
		catch(Exception e) {
			System.err.println( "Error - exception thrown in finalizer of CoreWMSServiceInfo.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	public String getName() {
		byte[] _retVal = nativeGetName(
			getHandle());
		String _retValTemp = null;
		try {
			if(_retVal != null) {
				_retValTemp = new String(_retVal, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return _retValTemp;
	}

	private static native byte[] nativeGetName(
			long nativeHandle);

	public String getTitle() {
		byte[] _retVal = nativeGetTitle(
			getHandle());
		String _retValTemp = null;
		try {
			if(_retVal != null) {
				_retValTemp = new String(_retVal, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return _retValTemp;
	}

	private static native byte[] nativeGetTitle(
			long nativeHandle);

}
