/*
 * Wraps a native horizontal-vertical transformation step held as a long handle, built from a
 * well-known ID or well-known text, and forwards every query to a static native function keyed by
 * that handle. Wrappers made by fromHandle take over an existing handle, while the finalizer
 * releases it once through dispose, guarded by an atomic flag. Text comes back from native code as
 * UTF-8 bytes and is decoded here. The inverse and the projection file names come back as handles
 * that are wrapped in new Java objects.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreHorizontalVerticalTransformationStep {
	/**
	 * Flips to true on the first dispose, so the native handle is destroyed at most once even if
	 * dispose is reached more than once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle; static {
		ArcGISRuntimeEnvironment.initialize();
	}
	public CoreHorizontalVerticalTransformationStep() {
	}

	/**
	 * Returns null for handle 0. Otherwise the no-argument constructor leaves handle at 0, so the
	 * destroy branch does not run and the new object simply adopts the given handle, whose release
	 * then belongs to its finalizer.
	 */
	public static CoreHorizontalVerticalTransformationStep fromHandle(long handle) {
		CoreHorizontalVerticalTransformationStep obj = null;
		if (handle != 0) {
			obj =  new CoreHorizontalVerticalTransformationStep();
			if (obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
		}

		return obj;
	}

	public CoreHorizontalVerticalTransformationStep(int wkid) {
		handle = nativeCreateWithWKID(wkid);
	}

	public boolean isEqualTo(CoreHorizontalVerticalTransformationStep other) {
		// A null other is passed to native code as handle 0 rather than throwing in Java.
		return nativeEquals(this.getHandle(), other != null ? other.getHandle() : 0);
	}

	public CoreHorizontalVerticalTransformationStep(String wktext) {
		handle = nativeCreateWithWKText(wktext);
	}

	private void dispose() {
	 if (mDisposed.compareAndSet(false, true)) {
		 if (getHandle() != 0) {
			 nativeDestroy(getHandle());
		 }
		 this.handle = 0;
		}
	}
	private static native long nativeCreateWithWKID(int wkid);

	private static native long nativeCreateWithWKText(String wktext);

	public static native void nativeDestroy(long handle);

	private static native boolean nativeEquals(long handle, long other);

	private static native long nativeGetHash(long handle);

	private static native long nativeGetInverse(long handle);

	private static native boolean nativeGetIsInverse(long handle);

	private static native boolean nativeGetIsMissingProjectionEngineFiles(long handle);

	private static native long nativeGetProjectionEngineFilenames(long handle);

	private static native int nativeGetWKID(long handle);

	private static native byte[] nativeGetWKText(long handle);

	public long getHandle() {
		return this.handle;
	}
	public long getHash() {
		long result = nativeGetHash(this.getHandle());
		return result;
	}

	/**
	 * Each call wraps the returned handle in a fresh wrapper with its own finalizer, and a
	 * returned handle of 0 yields null.
	 */
	public CoreHorizontalVerticalTransformationStep getInverse() {
		long _result = nativeGetInverse(this.getHandle());
		CoreHorizontalVerticalTransformationStep result = fromHandle(_result);
		return result;
	}
	public boolean isInverse() {
		boolean result = nativeGetIsInverse(this.getHandle());
		return result;
	}
	public boolean isMissingProjectionEngineFiles() {
		boolean result = nativeGetIsMissingProjectionEngineFiles(this.getHandle());
		return result;
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch( Exception e )
		{
			System.err.println( "Error - exception thrown in finalizer of CoreHorizontalVerticalTransformationStep.\n" + e.getMessage() );
			e.printStackTrace();
		}
		finally { super.finalize(); }
	}

	public CoreArray getProjectionEngineFilenames() {
		long _result = nativeGetProjectionEngineFilenames(this.getHandle());
		CoreArray result = CoreArray.fromHandle(_result);
		return result;
	}

	public int getWKID() {
		int result = nativeGetWKID(this.getHandle());
		return result;
	}

	/**
	 * Returns null when native code gives no bytes. UTF-8 is a charset every Java platform must
	 * support, so the catch only turns a checked exception into an ArcGISRuntimeException.
	 */
	public String getWKText() {
		byte[] bytes = nativeGetWKText(this.getHandle());
		String result = null;
		try {
			if (bytes != null)
				result = new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(
				ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
				ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
				null,
				null,
				e
			);
		}
		return result;
	}

}
