package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native service-info instance; the handle is released once, from the
 * finalizer.
 */
public class CoreArcGISFeatureServiceInfo
{
	/** The instance handle. */
	protected long handle;

	/** True if the object has been disposed before. */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * This static helper function constructs and returns a new Java object based on the specified native handle
	 * wrapped inside a CoreArcGISFeatureServiceInfo used for internal implementation. <br>
	 * This function is intended to be used internally by the API only. <br>
	 * <br>
	 * The handle is expected to provide functioning ArcGISFeatureServiceInfo. It is undefined behavior to declare
	 * a CoreArcGISFeatureServiceInfo after disposing the handle wrapped by this function.
	 *
	 * @param nativeHandle a handle expecting a ArcGISFeatureServiceInfo.
	 *
	 * @return returns a CoreArcGISFeatureServiceInfo (as a wrapper for ArcGISFeatureServiceInfo) based on the native handle.
	 */
	public static CoreArcGISFeatureServiceInfo fromHandle(long nativeHandle)
	{
		// Stays null for a zero handle, so no wrapper is made for a missing native instance.
		CoreArcGISFeatureServiceInfo obj = null;

		if (nativeHandle != 0)
		{
			// A new object starts with a zero handle, so the destroy below is skipped on this
			// path.
			obj = new CoreArcGISFeatureServiceInfo();

			// Must destroy the current handle in favor of the new one.
			if (obj.handle != 0)
			{
				CoreArcGISFeatureServiceInfo.nativeDestroy(obj.handle);
			}

			// This object now owns the handle; the finalizer destroys it, so nobody else may.
			obj.handle = nativeHandle;
		}

		return obj;
	}

	/* Initialize the runtime environment */
	static
	{
		// Makes sure the runtime and native library are set up before any native call from this
		// class.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Native method release the native instance for CoreArcGISFeatureServiceInfo{@literal @}link #handle
	 *
	 * @param handle The native instance
	 */
	public native static void nativeDestroy(long handle);

	/**
	 * Determines if updates to geometries should be allowed
	 *
	 * @return true if updates to geometries should be allowed
	 */
	public boolean getAllowGeometryUpdates()
	{
		return nativeGetAllowGeometryUpdates(getHandle());
	}

	private native static boolean nativeGetAllowGeometryUpdates(long handle);

	/**
	 * @return true if True curve updates are allowed.
	 */
	public boolean getAllowTrueCurvesUpdates()
	{
		return nativeGetAllowTrueCurvesUpdates(getHandle());
	}

	private native static boolean nativeGetAllowTrueCurvesUpdates(long handle);

	/**
	 * Gets the attribution data of the service
	 *
	 * @return an {@link String} attribution data of the service
	 */
	public String getAttribution()
	{
		// The native side returns UTF-8 bytes, or null when the value is not set.
		byte[] bytes = nativeGetAttribution(getHandle());
		String attribution = null;
		if (bytes != null)
		{
			try
			{
				// Every JVM supports UTF-8, so the catch below is not expected to run.
				attribution = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				// The checked exception is wrapped in the runtime exception type used across the
				// API.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return attribution;
	}

	private native static byte[] nativeGetAttribution(long handle);

	/**
	 * Gets service description.
	 *
	 * @return service description.
	 */
	public String getDescription()
	{
		byte[] bytes = nativeGetDescription(getHandle());
		String description = null;
		if (bytes != null)
		{
			try
			{
				description = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return description;
	}

	private native static byte[] nativeGetDescription(long handle);

	/**
	 * Gets document info.
	 *
	 * @return document info.
	 */
	public CoreServiceDocumentInfo getDocumentInfo()
	{
		// Object getters wrap a new native handle on every call.
		return CoreServiceDocumentInfo.fromHandle(nativeGetDocumentInfo(getHandle()));
	}

	private native static long nativeGetDocumentInfo(long handle);

	/**
	 * Gets editor tracking info.
	 *
	 * @return editor tracking info.
	 */
	public CoreEditorTrackingInfo getEditorTrackingInfo()
	{
		return CoreEditorTrackingInfo.fromHandle(nativeGetEditorTrackingInfo(getHandle()));
	}

	private native static long nativeGetEditorTrackingInfo(long handle);

	/**
	 * Gets feature service capabilities.
	 *
	 * @return feature service capabilities.
	 */
	public CoreFeatureServiceCapabilities getFeatureServiceCapabilities()
	{
		return CoreFeatureServiceCapabilities.fromHandle(nativeGetFeatureServiceCapabilities(getHandle()));
	}

	private native static long nativeGetFeatureServiceCapabilities(long handle);

	/**
	 * Gets full extent.
	 *
	 * @return full extent.
	 */
	public CoreEnvelope getFullExtent()
	{
		return CoreEnvelope.fromHandle(nativeGetFullExtent(getHandle()));
	}

	private native static long nativeGetFullExtent(long handle);

	public long getHandle()
	{
		return handle;
	}

	/**
	 * Gets if service has static data.
	 *
	 * @return true if service has static data, false otherwise.
	 */
	public boolean hasStaticData()
	{
		return nativeGetHasStaticData(getHandle());
	}

	private native static boolean nativeGetHasStaticData(long handle);

	/**
	 * Gets if service has versioned data.
	 *
	 * @return true if service has versioned data, false otherwise.
	 */
	public boolean hasVersionedData()
	{
		return nativeGetHasVersionedData(getHandle());
	}

	private native static boolean nativeGetHasVersionedData(long handle);

	/**
	 * Gets initial extent.
	 *
	 * @return initial extent.
	 */
	public CoreEnvelope getInitialExtent()
	{
		return CoreEnvelope.fromHandle(nativeGetInitialExtent(getHandle()));
	}

	private native static long nativeGetInitialExtent(long handle);

	/**
	 * Gets layer infos.
	 *
	 * @return layer infos.
	 */
	public CoreArray getLayerInfos()
	{
		// Wraps a new array handle; the element type is set by the native layer.
		return CoreArray.fromHandle(nativeGetLayerInfos(getHandle()));
	}

	private native static long nativeGetLayerInfos(long handle);

	/**
	 * Gets maximum record count.
	 *
	 * @return maximum record count.
	 */
	public long getMaxRecordCount()
	{
		return nativeGetMaxRecordCount(getHandle());
	}

	private native static long nativeGetMaxRecordCount(long handle);

	/**
	 * @return true if only True curve clients can update True curves.
	 */
	public boolean getOnlyAllowTrueCurveUpdatesByTrueCurveClients()
	{
		return nativeGetOnlyAllowTrueCurveUpdatesByTrueCurveClients(getHandle());
	}

	private native static boolean nativeGetOnlyAllowTrueCurveUpdatesByTrueCurveClients(long handle);

	/**
	 * Gets service description.
	 *
	 * @return service description.
	 */
	public String getServiceDescription()
	{
		byte[] bytes = nativeGetServiceDescription(getHandle());
		String serviceDescription = null;
		if (bytes != null)
		{
			try
			{
				serviceDescription = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return serviceDescription;
	}

	private native static byte[] nativeGetServiceDescription(long handle);

	/**
	 * Gets spatial reference.
	 *
	 * @return spatial reference.
	 */
	public CoreSpatialReference getSpatialReference()
	{
		return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
	}

	private native static long nativeGetSpatialReference(long handle);

	/**
	 * @return true if supports disconnected editing.
	 */
	public boolean getSupportsDisconnectedEditing()
	{
		return nativeGetSupportsDisconnectedEditing(getHandle());
	}

	private native static boolean nativeGetSupportsDisconnectedEditing(long handle);

	/**
	 * @return true if the FeatureService has advanced True curves support.
	 */
	public boolean getSupportsTrueCurve()
	{
		return nativeGetSupportsTrueCurve(getHandle());
	}

	private native static boolean nativeGetSupportsTrueCurve(long handle);

	/**
	 * @return the sync capabilities on Feature Service.
	 */
	public CoreSyncCapabilities getSyncCapabilities()
	{
		return CoreSyncCapabilities.fromHandle(nativeGetSyncCapabilities(getHandle()));
	}

	private native static long nativeGetSyncCapabilities(long handle);

	/**
	 * @return true if sync is enabled on the Feature Service.
	 */
	public boolean getSyncEnabled()
	{
		return nativeGetSyncEnabled(getHandle());
	}

	private native static boolean nativeGetSyncEnabled(long handle);

	/**
	 * Gets table infos.
	 *
	 * @return table infos.
	 */
	public CoreArray getTableInfos()
	{
		return CoreArray.fromHandle(nativeGetTableInfos(getHandle()));
	}

	private native static long nativeGetTableInfos(long handle);

	/**
	 * Gets service URL.
	 *
	 * @return service URL.
	 */
	public String getURL()
	{
		byte[] bytes = nativeGetURL(getHandle());
		String url = null;
		if (bytes != null)
		{
			try
			{
				url = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return url;
	}

	private native static byte[] nativeGetURL(long handle);

	/**
	 * Gets Unit
	 *
	 * @return Unit of the FeatureService native data.
	 */
	public CoreUnit getUnit()
	{
		return CoreUnit.fromHandle(nativeGetUnit(getHandle()));
	}

	private native static long nativeGetUnit(long handle);

	/**
	 * Gets version.
	 *
	 * @return version.
	 */
	public String getVersion()
	{
		byte[] bytes = nativeGetVersion(getHandle());
		String version = null;
		if (bytes != null)
		{
			try
			{
				version = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return version;
	}

	private native static byte[] nativeGetVersion(long handle);

	/**
	 * Gets default z value.
	 *
	 * @return default z value.
	 */
	public double getZDefault()
	{
		return nativeGetZDefault(getHandle());
	}

	private native static double nativeGetZDefault(long handle);

	/**
	 * Gets if default z value enabled.
	 *
	 * @return true if default z value enabled, false otherwise.
	 */
	public boolean getZDefaultsEnabled()
	{
		return nativeGetZDefaultsEnabled(getHandle());
	}

	private native static boolean nativeGetZDefaultsEnabled(long handle);

	/**
	 * Releases the native instance once; later calls do nothing.
	 */
	private void dispose()
	{
		// Only the first caller releases the handle, which stops a double free if several threads
		// dispose.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				nativeDestroy(getHandle());
			}
			// Zeroed so the freed pointer is never passed on again.
			handle = 0;
		}
	}

	@Override
	public void finalize() throws Throwable
	{
		// Exceptions are reported here, because a finalizer would otherwise drop them without a
		// trace.
		try
		{
			dispose();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreArcGISFeatureServiceInfo.\n"
					+ e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			// Runs even when dispose throws.
			super.finalize();
		}
	}

	public boolean getHasStaticData() {
		return hasStaticData();
	}

	public boolean getHasVersionedData() {
		return hasVersionedData();
	}

	public String getUrl() {
		return getURL();
	}
}
