/*
 * Read-only wrapper around a native identify result for one layer: its error, matched
 * geo-elements, popups, layer content, sublayer results and whether a transfer limit was exceeded.
 * Getters pass this object's handle to a native accessor and wrap any returned handle in a new
 * Java object. The wrapper owns its handle, and the finalizer destroys it once through dispose,
 * guarded by the atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIdentifyLayerResult {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long handle;
	/**
	 * Returns null for handle 0. Otherwise the new object takes the handle, and releasing it then
	 * belongs to its finalizer.
	 */
	public static CoreIdentifyLayerResult fromHandle(long handle) {
		CoreIdentifyLayerResult obj = null;
		if (handle != 0) {
			obj =  new CoreIdentifyLayerResult();
			if (obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
		}
		return obj;
	}

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private void dispose() {
	 if (mDisposed.compareAndSet(false, true)) {
		 if (getHandle() != 0) {
			 nativeDestroy(getHandle());
		 }
		 this.handle = 0;
		}
	}
	public static native void nativeDestroy(long handle);

	private static native long nativeGetError(long handle);

	private static native long nativeGetGeoElements(long handle);

	private static native boolean nativeGetIsTransferLimitExceeded(long handle);

	private static native long nativeGetLayerContent(long handle);

	private static native long nativeGetPopups(long handle);

	private static native long nativeGetSublayerResults(long handle);

	public CoreError getError() {
		long _result = nativeGetError(this.getHandle());
		CoreError result = CoreError.fromHandle(_result);
		return result;
	}
	public CoreArray getGeoElements() {
		long _result = nativeGetGeoElements(this.getHandle());
		CoreArray result = CoreArray.fromHandle(_result);
		return result;
	}
	public long getHandle() {
		return this.handle;
	}
	/**
	 * Reads the flag through nativeGetIsTransferLimitExceeded. getTransferLimitExceeded at the end
	 * of the class calls a separate native entry point, nativeGetTransferLimitExceeded.
	 */
	public boolean isTransferLimitExceeded() {
		boolean result = nativeGetIsTransferLimitExceeded(this.getHandle());
		return result;
	}
	/**
	 * The returned handle is wrapped by CoreElement.fromHandle, so the Java type of the result is
	 * whatever that factory builds.
	 */
	public CoreElement getLayerContent() {
		long _result = nativeGetLayerContent(this.getHandle());
		CoreElement result = CoreElement.fromHandle(_result);
		return result;
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch( Exception e )
		{
			System.err.println( "Error - exception thrown in finalizer of CoreIdentifyLayerResult.\n" + e.getMessage() );
			e.printStackTrace();
		}
		finally { super.finalize(); }
	}

	public CoreArray getPopups() {
		long _result = nativeGetPopups(this.getHandle());
		CoreArray result = CoreArray.fromHandle(_result);
		return result;
	}
	/**
	 * Nested results come back as a generic CoreArray, with each call producing a new wrapper.
	 */
	public CoreArray getSublayerResults() {
		long _result = nativeGetSublayerResults(this.getHandle());
		CoreArray result = CoreArray.fromHandle(_result);
		return result;
	}

	private static native boolean nativeGetTransferLimitExceeded(long handle);

	public boolean getTransferLimitExceeded() {
		return nativeGetTransferLimitExceeded(getHandle());
	}
}
