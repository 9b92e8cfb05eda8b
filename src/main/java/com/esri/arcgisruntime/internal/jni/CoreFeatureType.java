/*
 * Wraps a native feature-type object held by a long handle and reads its domains, id, name and
 * templates through static native calls that take that handle. Instances come from fromHandle,
 * which adopts an existing handle. The finalizer calls dispose, which destroys the native object
 * once and zeroes the handle, so any getter called afterwards passes 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureType {

	/**
	 * Native object address. A value of 0 means no object, which is why fromHandle returns null
	 * for 0 instead of wrapping it.
	 */
	protected long handle;

	/**
	 * Lets dispose run nativeDestroy at most once, even if finalize is reached more than once or
	 * from several threads.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// Runs runtime initialization when the class is first loaded, before any native method
		// here can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * get a CoreFeatureType object from a handle.
	 * 
	 * @param t
	 *          handle
	 * @return CoreFeatureType object
	 */

	public static CoreFeatureType fromHandle(long t) {
		CoreFeatureType featuretype = null;
		if (t != 0) {
			featuretype = new CoreFeatureType();
			if (featuretype.handle != 0) {
				nativeDestroy(featuretype.handle);
			}
			// The wrapper now owns t and destroys that native object when finalized, so the caller
			// must not destroy t separately.
			featuretype.handle = t;

		}
		return featuretype;
	}

	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
			}
			handle = 0;
		}
	}

	private static native long nativeGetDomains(long t);

	private static native long nativeGetId(long t);

	private static native byte[] nativeGetName(long t);

	private static native long nativeGetTemplates(long t);

	public static native void nativeDestroy(long t);

	public CoreDictionary getDomains() {
		return CoreDictionary.fromHandle(nativeGetDomains(this.getHandle()));
	}

	public long getHandle() {
		return handle;
	}

	public CoreElement getId() {
		return CoreElement.fromHandle(nativeGetId(this.getHandle()));
	}

	public String getName() {
		String str = null;
		// A null array from native code gives a null name. Otherwise the bytes are decoded as
		// UTF-8, so an empty array gives an empty string.
		byte[] nativebytes = nativeGetName(this.getHandle());
		if (nativebytes != null) {
			try {
				str = new String(nativebytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every JVM must support UTF-8, so this only converts the checked exception into a
				// runtime error.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return str;
	}

	public CoreArray getTemplates() {
		return CoreArray.fromHandle(nativeGetTemplates(this.getHandle()));
	}

	@Override
	public void finalize() throws Throwable {
		try {
			// Exceptions from dispose are printed and swallowed so that super.finalize still runs.
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFeatureType.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

}
