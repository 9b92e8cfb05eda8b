/*
 * Wraps a native image service info object identified by a long handle and exposes read-only
 * getters that pass that handle to native methods. String results arrive as UTF-8 byte arrays and
 * are decoded in Java, while object results are wrapped through each type's fromHandle. The native
 * object is released by dispose, which finalize calls, so the wrapper owns its handle from
 * fromHandle until garbage collection.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISImageServiceInfo {

	static {
		// Runs once when the class loads, so the runtime environment is set up before any native
		// method here is called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Makes dispose act only once, even if it is entered more than once or from several threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Zero means no native object: fromHandle sets it and dispose resets it to zero.
	 */
	protected long handle;

	/**
	 * Returns null for a zero handle instead of a wrapper, so callers must null-check results.
	 */
	public static CoreArcGISImageServiceInfo fromHandle(long handle) {
		final CoreArcGISImageServiceInfo object;

		if (handle != 0) {
			object = new CoreArcGISImageServiceInfo();
			if (object.handle != 0)
				CoreArcGISImageServiceInfo.nativeDestroy(object.handle);
			object.handle = handle;
		} else {
			object = null;
		}

		return object;
	}

	private void dispose() {
		if ((mDisposed).compareAndSet(false, true)) {
			// Skips the native destroy when there is no handle, such as on a wrapper that was
			// never given one.
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			handle = 0;
		}
	}

	public static native void nativeDestroy(long nativeHandle);

	private static native byte[] nativeGetAttribution(long nativeHandle);

	private static native byte[] nativeGetCurrentVersion(long nativeHandle);

	private static native long nativeGetFields(long nativeHandle);

	private static native long nativeGetFullExtent(long nativeHandle);

	private static native double nativeGetMaxScale(long nativeHandle);

	private static native double nativeGetMinScale(long nativeHandle);

	private static native byte[] nativeGetName(long nativeHandle);

	private static native int nativeGetPixelType(long nativeHandle);

	private static native long nativeGetRenderingRuleInfos(long nativeHandle);

	private static native long nativeGetSpatialReference(long nativeHandle);

	private static native long nativeGetTimeInfo(long nativeHandle);

	private static native byte[] nativeGetURL(long nativeHandle);

	public String getAttribution() {
		final byte[] bytes = nativeGetAttribution(getHandle());
		try {
			// A null byte array gives a null string, not an empty one; an encoding failure is
			// rethrown as an ArcGISRuntimeException with the user-defined failure code.
			return (bytes != null ? new String(bytes, "UTF-8") : null);
		} catch (UnsupportedEncodingException ex) {
			throw new ArcGISRuntimeException(
					ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
					null, ex);
		}
	}

	public String getCurrentVersion() {
		final byte[] bytes = nativeGetCurrentVersion(getHandle());
		try {
			return (bytes != null ? new String(bytes, "UTF-8") : null);
		} catch (UnsupportedEncodingException ex) {
			throw new ArcGISRuntimeException(
					ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
					null, ex);
		}
	}

	public CoreArray getFields() {
		return CoreArray.fromHandle(nativeGetFields(getHandle()));
	}

	public CoreEnvelope getFullExtent() {
		return CoreEnvelope.fromHandle(nativeGetFullExtent(getHandle()));
	}

	public long getHandle() {
		return (this.handle);
	}

	@Override
	public void finalize() throws Throwable {
		// Errors from dispose are printed rather than thrown, and super.finalize runs in every
		// case.
		try {
			dispose();
		} catch (Exception ex) {
			System.err
					.println("Error - exception thrown in finalizer of CoreArcGISImageServiceInfo.\n"
							+ ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

	public String getName() {
		final byte[] bytes = nativeGetName(getHandle());
		try {
			return (bytes != null ? new String(bytes, "UTF-8") : null);
		} catch (UnsupportedEncodingException ex) {
			throw new ArcGISRuntimeException(
					ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
					null, ex);
		}
	}

	public PixelType getPixelType() {
		// The native integer code is mapped to the enum through PixelType.fromValue.
		return PixelType.fromValue(nativeGetPixelType(getHandle()));
	}

	public CoreArray getRenderingRuleInfos() {
		return CoreArray.fromHandle(nativeGetRenderingRuleInfos(getHandle()));
	}

	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
	}

	public CoreLayerTimeInfo getTimeInfo() {
		return CoreLayerTimeInfo.fromHandle(nativeGetTimeInfo(getHandle()));
	}

	public String getURL() {
		final byte[] bytes = nativeGetURL(getHandle());
		try {
			return (bytes != null ? new String(bytes, "UTF-8") : null);
		} catch (UnsupportedEncodingException ex) {
			throw new ArcGISRuntimeException(
					ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
					ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
					null, ex);
		}
	}

	public String getUrl() {
		// Alternate spelling that returns the same value as getURL.
		return getURL();
	}
}
