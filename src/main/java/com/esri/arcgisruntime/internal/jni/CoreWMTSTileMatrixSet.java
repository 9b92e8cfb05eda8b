/*
 * Exposes a native WMTS tile matrix set through a long handle: its descriptive text, extent,
 * spatial reference, keywords and tile matrices. Text getters decode UTF-8 bytes and return null
 * when the native side returns none. Other values come back as handles wrapped by the matching
 * classes: CoreEnvelope, CoreSpatialReference and CoreArray. An instance gets its handle from
 * fromHandle and releases it once, through dispose, when finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMTSTileMatrixSet
{
	/**
	 * Set by the first dispose call so that the native set is destroyed only once.
	 */
	private final AtomicBoolean mDisposed;
	/**
	 * Zero until fromHandle assigns the native address, and cleared to zero by dispose.
	 */
	protected long handle;

	static {
		// Initializes the runtime when the class loads, before any native method can be invoked.
		ArcGISRuntimeEnvironment.initialize();
	}

	public CoreWMTSTileMatrixSet()
	{
		this.mDisposed = new AtomicBoolean(false);
	}

	// Wraps an existing native handle; a zero handle yields null.
	public static CoreWMTSTileMatrixSet fromHandle(long handle)
	{
		CoreWMTSTileMatrixSet set = null;
		if (handle != 0) {
			set = new CoreWMTSTileMatrixSet();
			if (set.handle != 0) {
				nativeDestroy(set.handle);
			}
			// Ownership passes to this wrapper, and its finalizer later passes the handle to
			// nativeDestroy.
			set.handle = handle;
		}
		return set;
	}

	private void dispose() {
		// The atomic flag keeps concurrent or repeated calls from destroying the same native
		// object twice. The handle is zeroed afterwards.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			this.handle = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	private static native byte[] nativeGetDescription(long handle);
	private static native long nativeGetExtent(long handle);
	private static native byte[] nativeGetId(long handle);
	private static native long nativeGetKeywords(long handle);
	private static native long nativeGetSpatialReference(long handle);
	private static native long nativeGetTileMatrices(long handle);
	private static native byte[] nativeGetTitle(long handle);
	private static native byte[] nativeGetWellKnownScaleSetId(long handle);

	public String getDescription() {
		byte[] bytes = nativeGetDescription(getHandle());
		String str = null;
		// Null bytes mean the description is absent, so null is returned instead of an empty
		// string.
		if (bytes != null) {
			try {
				str = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException interopServiceException) {
				// UTF-8 is required on every Java platform, so this only rethrows the checked
				// exception as an ArcGISRuntimeException.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,null, interopServiceException);
			}
		}
		return str;
	}

	public CoreEnvelope getExtent() {
		// The extent arrives as a separate native handle that CoreEnvelope.fromHandle wraps,
		// creating a new wrapper on each call.
		return CoreEnvelope.fromHandle(nativeGetExtent(getHandle()));
	}

	public long getHandle() {
		return this.handle;
	}

	public String getId() {
		byte[] bytes = nativeGetId(getHandle());
		String str = null;
		if (bytes != null) {
			try {
				str = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException interopServiceException) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,null, interopServiceException);
			}
		}
		return str;
	}

	public CoreArray getKeywords() {
		return CoreArray.fromHandle(nativeGetKeywords(getHandle()));
	}

	@Override
	public void finalize() throws Throwable
	{
		try
		{
			dispose();
		}
		catch (Exception exception)
		{
			// Failures in dispose are reported on stderr rather than thrown, and super.finalize
			// still runs.
			System.err.println("Error - exception thrown in finalizer of CoreWMTSTileMatrixSet.\n" + exception.getMessage());
			exception.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	public CoreSpatialReference getSpatialReference() {
		// Returns the coordinate system the set is defined in, wrapped by
		// CoreSpatialReference.fromHandle.
		return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
	}

	public CoreArray getTileMatrices() {
		// Each element is a tile matrix of this set, which CoreWMTSTileMatrix can wrap. The array
		// wrapper is new on every call.
		return CoreArray.fromHandle(nativeGetTileMatrices(getHandle()));
	}

	public String getTitle() {
		byte[] bytes = nativeGetTitle(getHandle());
		String str = null;
		if (bytes != null) {
			try {
				str = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException interopServiceException) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,null, interopServiceException);
			}
		}
		return str;
	}

	public String getWellKnownScaleSetId() {
		// Decoded like the other text getters, so an absent identifier gives null.
		byte[] bytes = nativeGetWellKnownScaleSetId(getHandle());
		String str = null;
		if (bytes != null) {
			try {
				str = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException interopServiceException) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,null, interopServiceException);
			}
		}
		return str;
	}
}
