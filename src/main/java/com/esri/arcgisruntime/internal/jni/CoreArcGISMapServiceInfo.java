/*
 * Holds a native map service description behind a long pointer and exposes its fields through
 * read-only getters, each forwarding the pointer to a static native method. An instance is
 * obtained by parsing JSON with fromJson or by adopting an existing handle with fromHandle, and
 * toJson serializes it back. The static block initializes the runtime environment before any
 * native call in this class can run. Disposal is guarded by an atomic flag so the native object is
 * destroyed at most once. It is driven only from finalize, so the native memory lives until the
 * garbage collector reclaims the wrapper.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISMapServiceInfo {
	/**
	 * Set by the first dispose call. Its compareAndSet lets only one call through, so
	 * nativeDestroy cannot run twice for the same pointer.
	 */
	private final AtomicBoolean mDisposed;

	static {
		// Runs once when the class is loaded, so the runtime is initialized before any of the
		// native methods below are invoked.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Address of the native object. It is 0 both before fromHandle fills it in and after dispose
	 * clears it.
	 */
	protected long nativePointer;

	private void dispose() {
		// Only the call that wins the false-to-true change releases the native object. Later calls
		// return without touching it.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Clearing the pointer makes later getHandle calls return 0 rather than the address of
			// a destroyed object.
			nativePointer = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	private static native long nativeFromJSON(String json);

	private static native byte[] nativeGetAttribution(long handle);

	private static native long nativeGetCapabilities(long handle);

	private static native byte[] nativeGetCurrentVersion(long handle);

	private static native byte[] nativeGetDescription(long handle);

	private static native long nativeGetDocumentInfo(long handle);

	private static native boolean nativeGetExportTileCacheCompactV2Allowed(long handle);

	private static native boolean nativeGetExportTilesAllowed(long handle);

	private static native long nativeGetFullExtent(long handle);

	private static native long nativeGetInitialExtent(long handle);

	private static native long nativeGetLayerInfos(long handle);

	private static native byte[] nativeGetMapName(long handle);

	private static native int nativeGetMaxExportTilesCount(long handle);

	private static native int nativeGetMaxImageHeight(long handle);

	private static native int nativeGetMaxImageWidth(long handle);

	private static native int nativeGetMaxRecordCount(long handle);

	private static native double nativeGetMaxScale(long handle);

	private static native double nativeGetMinScale(long handle);

	private static native byte[] nativeGetServiceDescription(long handle);

	private static native int nativeGetServiceSourceType(long handle);

	private static native boolean nativeGetSingleFusedMapCache(long handle);

	private static native long nativeGetSpatialReference(long handle);

	private static native long nativeGetSupportedImageFormatTypes(long handle);

	private static native boolean nativeGetSupportsDynamicLayers(long handle);

	private static native long nativeGetTableInfos(long handle);

	private static native long nativeGetTileInfo(long handle);

	private static native long nativeGetTileServers(long handle);

	private static native long nativeGetTimeInfo(long handle);

	private static native byte[] nativeGetURL(long handle);

	private static native long nativeGetUnit(long handle);

	private static native long nativeGetUnknownJSON(long handle);

	private static native long nativeGetUnsupportedJSON(long handle);


	private static native byte[] nativeToJSON(long handle);

	public static CoreArcGISMapServiceInfo fromJson(String json) {
		// Native code parses the JSON and returns a handle. If that handle is 0, fromHandle turns
		// it into a null result.
		return fromHandle(nativeFromJSON(json));
	}

	/**
	 * Takes ownership of the given handle: the wrapper destroys it when finalized, so the caller
	 * must not release it separately.
	 */
	public static CoreArcGISMapServiceInfo fromHandle(long nativeHandle) {
		CoreArcGISMapServiceInfo coreArcGISMapServiceInfo = null;
		if (nativeHandle != 0) {
			coreArcGISMapServiceInfo = new CoreArcGISMapServiceInfo();
			if (coreArcGISMapServiceInfo.getHandle() != 0) {
				nativeDestroy(coreArcGISMapServiceInfo.getHandle());
			}
			coreArcGISMapServiceInfo.nativePointer = nativeHandle;
		}
		return coreArcGISMapServiceInfo;
	}

	public boolean getExportTileCacheCompactV2Allowed() {
		return nativeGetExportTileCacheCompactV2Allowed(getHandle());
	}

	public boolean getExportTilesAllowed() {
		return nativeGetExportTilesAllowed(getHandle());
	}

	public CoreEnvelope getFullExtent() {
		return CoreEnvelope.fromHandle(nativeGetFullExtent(getHandle()));
	}

	public long getHandle() {
		// Returns 0 once dispose has run, and also for an instance built with the public
		// constructor that was never given a handle.
		return nativePointer;
	}

	public CoreEnvelope getInitialExtent() {
		return CoreEnvelope.fromHandle(nativeGetInitialExtent(getHandle()));
	}

	public CoreArray getLayerInfos() {
		return CoreArray.fromHandle(nativeGetLayerInfos(getHandle()));
	}

	public String getMapName() {
		// Same decoding as the other string getters: UTF-8 bytes from native code, with null
		// passed through as null.
		byte[] tmp$bytes = nativeGetMapName(getHandle());
		String tmp$string = null;
		if (tmp$bytes != null) {
			try {
				tmp$string = new String(tmp$bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				// UTF-8 is required on every Java platform, so this wrap into an
				// ArcGISRuntimeException is not expected to run.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return tmp$string;
	}

	public int getMaxExportTilesCount() {
		return nativeGetMaxExportTilesCount(getHandle());
	}

	public int getMaxImageHeight() {
		return nativeGetMaxImageHeight(getHandle());
	}

	public int getMaxImageWidth() {
		return nativeGetMaxImageWidth(getHandle());
	}

	public int getMaxRecordCount() {
		return nativeGetMaxRecordCount(getHandle());
	}

	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

	public String getServiceDescription() {
		byte[] tmp$bytes = nativeGetServiceDescription(getHandle());
		String tmp$string = null;
		if (tmp$bytes != null) {
			try {
				tmp$string = new String(tmp$bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return tmp$string;
	}

	public ServiceType getServiceSourceType() {
		// Converts the native integer code into the ServiceType enum through its fromValue lookup.
		return ServiceType.fromValue(nativeGetServiceSourceType(getHandle()));
	}

	public boolean getSingleFusedMapCache() {
		return nativeGetSingleFusedMapCache(getHandle());
	}

	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
	}

	public CoreArray getSupportedImageFormatTypes() {
		return CoreArray.fromHandle(nativeGetSupportedImageFormatTypes(getHandle()));
	}

	public boolean getSupportsDynamicLayers() {
		return nativeGetSupportsDynamicLayers(getHandle());
	}

	public CoreArray getTableInfos() {
		return CoreArray.fromHandle(nativeGetTableInfos(getHandle()));
	}

	public CoreTileInfo getTileInfo() {
		return CoreTileInfo.fromHandle(nativeGetTileInfo(getHandle()));
	}

	public CoreArray getTileServers() {
		return CoreArray.fromHandle(nativeGetTileServers(getHandle()));
	}

	public CoreServiceTimeInfo getTimeInfo() {
		return CoreServiceTimeInfo.fromHandle(nativeGetTimeInfo(getHandle()));
	}

	public String getUrl() {
		byte[] tmp$bytes = nativeGetURL(getHandle());
		String tmp$string = null;
		if (tmp$bytes != null) {
			try {
				tmp$string = new String(tmp$bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return tmp$string;
	}

	public CoreUnit getUnit() {
		return CoreUnit.fromHandle(nativeGetUnit(getHandle()));
	}

	public CoreDictionary getUnknownJson() {
		return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
	}

	public CoreDictionary getUnsupportedJson() {
		return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
	}

	public String toJson() {
		// Serializes the native object back to JSON text. The text arrives as UTF-8 bytes, and a
		// null array gives a null string.
		byte[] tmp$bytes = nativeToJSON(getHandle());
		String tmp$string = null;
		if (tmp$bytes != null) {
			try {
				tmp$string = new String(tmp$bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return tmp$string;
	}

	public CoreArcGISMapServiceInfo() {
		// Starts undisposed with no native object. fromHandle fills in the pointer afterwards.
		mDisposed = new AtomicBoolean(false);
		nativePointer = 0;
	}

	public String getAttribution() {
		byte[] tmp$bytes = nativeGetAttribution(getHandle());
		String tmp$string = null;
		if (tmp$bytes != null) {
			try {
				tmp$string = new String(tmp$bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return tmp$string;
	}

	public CoreMapServiceCapabilities getCapabilities() {
		return CoreMapServiceCapabilities.fromHandle(nativeGetCapabilities(getHandle()));
	}

	public String getCurrentVersion() {
		byte[] tmp$bytes = nativeGetCurrentVersion(getHandle());
		String tmp$string = null;
		if (tmp$bytes != null) {
			try {
				tmp$string = new String(tmp$bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return tmp$string;
	}

	public String getDescription() {
		byte[] tmp$bytes = nativeGetDescription(getHandle());
		String tmp$string = null;
		if (tmp$bytes != null) {
			try {
				tmp$string = new String(tmp$bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return tmp$string;
	}

	public CoreServiceDocumentInfo getDocumentInfo() {
		return CoreServiceDocumentInfo.fromHandle(nativeGetDocumentInfo(getHandle()));
	}

	@Override
	public void finalize() throws Throwable {
		try {
			// Releases the native object when the collector reclaims this wrapper, since nothing
			// else calls dispose.
			dispose();
		}
		catch (Exception e) {
			// The exception is printed rather than rethrown, because the JVM ignores exceptions
			// escaping a finalizer and the failure would otherwise go unseen.
			System.err.println("Error - exception thrown in finalizer of CoreArcGISMapServiceInfo.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			// Runs in finally so the superclass finalizer is reached even when dispose fails.
			super.finalize();
		}
	}
}
