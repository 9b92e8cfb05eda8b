/*
 * Read-only wrapper around a native identify result for a graphics overlay, giving its error, its
 * matched graphics, its popups and the overlay itself. Each getter passes this object's handle to
 * a native accessor and wraps the returned handle in a new Java object. This wrapper owns its own
 * handle, which the finalizer destroys once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIdentifyGraphicsOverlayResult {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long handle;
	/**
	 * Only builder shown for this class: the implicit constructor leaves handle at 0, so the
	 * destroy check does not run and the object adopts the given handle. Handle 0 yields null.
	 */
	public static CoreIdentifyGraphicsOverlayResult fromHandle(long handle) {
		CoreIdentifyGraphicsOverlayResult obj = null;
		if (handle != 0) {
			obj =  new CoreIdentifyGraphicsOverlayResult();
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

	private static native long nativeGetGraphics(long handle);

	private static native long nativeGetGraphicsOverlay(long handle);

	private static native long nativeGetPopups(long handle);

	public CoreError getError() {
		long _result = nativeGetError(this.getHandle());
		CoreError result = CoreError.fromHandle(_result);
		return result;
	}
	/**
	 * Graphics and popups both come back as generic CoreArray wrappers, and their element types
	 * are not checked in Java.
	 */
	public CoreArray getGraphics() {
		long _result = nativeGetGraphics(this.getHandle());
		CoreArray result = CoreArray.fromHandle(_result);
		return result;
	}
	public CoreGraphicsOverlay getGraphicsOverlay() {
		long _result = nativeGetGraphicsOverlay(this.getHandle());
		CoreGraphicsOverlay result = CoreGraphicsOverlay.fromHandle(_result);
		return result;
	}
	public long getHandle() {
		return this.handle;
	}
	public CoreArray getPopups() {
		long _result = nativeGetPopups(this.getHandle());
		CoreArray result = CoreArray.fromHandle(_result);
		return result;
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch( Exception e )
		{
			System.err.println( "Error - exception thrown in finalizer of CoreIdentifyGraphicsOverlayResult.\n" + e.getMessage() );
			e.printStackTrace();
		}
		finally { super.finalize(); }
	}

}
