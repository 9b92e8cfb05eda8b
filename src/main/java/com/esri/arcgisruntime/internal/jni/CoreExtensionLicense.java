/*
 * Wraps a native license object and exposes its expiry date, whether it is permanent, its status
 * and its name, each read by a static native call on the stored handle. Instances come only from
 * fromHandle, which adopts a non-zero handle. The native object is destroyed once, when the
 * wrapper is finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExtensionLicense {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * A zero handle gives null. Otherwise the new wrapper adopts the handle and owns it from then
	 * on, destroying it on finalization.
	 */
	public static CoreExtensionLicense fromHandle(long handle) {
		CoreExtensionLicense fromHandle = null;
		if (handle != 0) {
			fromHandle = new CoreExtensionLicense();
			if (fromHandle.handle != 0) {
				nativeDestroy(fromHandle.handle);
			}
			fromHandle.handle = handle;
		}
		return fromHandle;
	}

	private void dispose() {
		// compareAndSet lets only the first call reach nativeDestroy, so the native object is
		// never destroyed twice. Zeroing the handle afterwards makes any later getter pass 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreExtensionLicense.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public static native void nativeDestroy(long handle);

	private static native long nativeGetExpiry(long handle);

	public CoreDateTime getExpiry() {
		return CoreDateTime.fromHandle(nativeGetExpiry(getHandle()));
	}

	public long getHandle() {
		return handle;
	}

	private static native boolean nativeGetIsPermanent(long handle);

	public boolean isPermanent() {
		return nativeGetIsPermanent(getHandle());
	}

	private static native int nativeGetLicenseStatus(long handle);

	public LicenseStatus getLicenseStatus() {
		return LicenseStatus.fromValue(nativeGetLicenseStatus(getHandle()));
	}

	private static native byte[] nativeGetName(long handle);

	public String getName() {
		String javaResult = null;
		try {
			byte[] bytes = nativeGetName(getHandle());
			// The name arrives as UTF-8 bytes. A null array becomes a null string rather than an
			// exception.
			javaResult = bytes == null ? null : new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
							ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return javaResult;
	}
}
