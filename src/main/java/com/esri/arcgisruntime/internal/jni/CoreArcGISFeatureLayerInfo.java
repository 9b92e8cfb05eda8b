package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native layer-info instance through its handle; the handle is released
 * once, when dispose runs from the finalizer.
 */
public class CoreArcGISFeatureLayerInfo
{
	/** The instance handle. */
	protected long handle;

	/** True if the object has been disposed before. */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * This static helper function constructs and returns a new Java object based on the specified native handle
	 * wrapped inside a CoreArcGISFeatureLayerInfo used for internal implementation. <br>
	 * This function is intended to be used internally by the API only. <br>
	 * <br>
	 * The handle is expected to provide functioning ArcGISFeatureLayerInfo. It is undefined behavior to declare
	 * a CoreArcGISFeatureLayerInfo after disposing the handle wrapped by this function.
	 *
	 * @param nativeHandle a handle expecting a ArcGISFeatureLayerInfo.
	 *
	 * @return returns a CoreArcGISFeatureLayerInfo (as a wrapper for ArcGISFeatureLayerInfo) based on the native handle.
	 */
	public static CoreArcGISFeatureLayerInfo fromHandle(long nativeHandle)
	{
		// Stays null when the handle is zero, so callers get null rather than a wrapper around no
		// native instance.
		CoreArcGISFeatureLayerInfo obj = null;

		if (nativeHandle != 0)
		{
			// The new object's handle is still zero here, so the destroy below cannot run on this
			// path.
			obj = new CoreArcGISFeatureLayerInfo();

			// Must destroy the current handle in favor of the new one.
			if (obj.handle != 0)
			{
				CoreArcGISFeatureLayerInfo.nativeDestroy(obj.handle);
			}

			// From here this object owns the handle, and the finalizer will destroy it, so the
			// caller must not destroy it as well.
			obj.handle = nativeHandle;
		}

		return obj;
	}

	/* Initialize the runtime environment */
	static
	{
		// Runs before any native method of this class can be called, so the native library is set
		// up first.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Native method release the native instance for CoreArcGISFeatureLayerInfo{@literal @}link #handle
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
	 * Gets the attribution data of the layer
	 *
	 * @return an {@link String} attribution data of the layer
	 */
	public String getAttribution()
	{
		// The native side returns raw UTF-8 bytes, or null when there is no value.
		byte[] bytes = nativeGetAttribution(getHandle());
		String attribution = null;
		// Null bytes give a null result, while an empty array gives an empty string.
		if (bytes != null)
		{
			try
			{
				// UTF-8 is always supported by the JVM, so the catch below is not expected to run
				// in practice.
				attribution = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				// The checked encoding exception is wrapped so callers only need to deal with the
				// runtime exception type.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return attribution;
	}

	private native static byte[] nativeGetAttribution(long handle);

	/**
	 * Retrieves the information about the server's capabilities.
	 *
	 * @return the information about the server's capabilities.
	 */
	public CoreFeatureServiceCapabilities getCapabilities()
	{
		// Each object getter wraps a new native handle; a zero handle is passed to the factory as
		// is.
		return CoreFeatureServiceCapabilities.fromHandle(nativeGetCapabilities(getHandle()));
	}

	private native static long nativeGetCapabilities(long handle);

	/**
	 * Defines if data have been versioned in this layer
	 *
	 * @return true if data have been versioned, false otherwise
	 */
	public boolean getDataVersioned()
	{
		return nativeGetDataVersioned(getHandle());
	}

	private native static boolean nativeGetDataVersioned(long handle);

	/**
	 * Gets default subtype code.
	 *
	 * @return default subtype code.
	 */
	public CoreElement getDefaultSubtypeCode()
	{
		return CoreElement.fromHandle(nativeGetDefaultSubtypeCode(getHandle()));
	}

	private native static long nativeGetDefaultSubtypeCode(long handle);

	/**
	 * Gets default visibility.
	 *
	 * @return true if default visibility, false otherwise.
	 */
	public boolean getDefaultVisibility()
	{
		return nativeGetDefaultVisibility(getHandle());
	}

	private native static boolean nativeGetDefaultVisibility(long handle);

	/**
	 * Gets layer description.
	 *
	 * @return layer description.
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
	 * Gets display field name.
	 *
	 * @return display field name.
	 */
	public String getDisplayFieldName()
	{
		byte[] bytes = nativeGetDisplayFieldName(getHandle());
		String displayFieldName = null;
		if (bytes != null)
		{
			try
			{
				displayFieldName = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return displayFieldName;
	}

	private native static byte[] nativeGetDisplayFieldName(long handle);

	/**
	 * Gets drawing info.
	 *
	 * @return drawing info.
	 */
	public CoreDrawingInfo getDrawingInfo()
	{
		return CoreDrawingInfo.fromHandle(nativeGetDrawingInfo(getHandle()));
	}

	private native static long nativeGetDrawingInfo(long handle);

	/**
	 * Gets edit fields info.
	 *
	 * @return edit fields info.
	 */
	public CoreEditFieldsInfo getEditFieldsInfo()
	{
		return CoreEditFieldsInfo.fromHandle(nativeGetEditFieldsInfo(getHandle()));
	}

	private native static long nativeGetEditFieldsInfo(long handle);

	/**
	 * Gets the effective maximum scale.
	 *
	 * @return the effective maximum scale.
	 */
	public double getEffectiveMaxScale()
	{
		return nativeGetEffectiveMaxScale(getHandle());
	}

	private native static double nativeGetEffectiveMaxScale(long handle);

	/**
	 * Gets effective minimum scale.
	 *
	 * @return effective minimum scale.
	 */
	public double getEffectiveMinScale()
	{
		return nativeGetEffectiveMinScale(getHandle());
	}

	private native static double nativeGetEffectiveMinScale(long handle);

	/**
	 * Gets the extent
	 *
	 * @return extent
	 */
	public CoreEnvelope getExtent()
	{
		return CoreEnvelope.fromHandle(nativeGetExtent(getHandle()));
	}

	private native static long nativeGetExtent(long handle);

	/**
	 * Gets feature subtypes.
	 *
	 * @return feature subtypes.
	 */
	public CoreArray getFeatureSubtypes()
	{
		// The array wraps a new handle, and its elements are whatever the native layer puts in it.
		return CoreArray.fromHandle(nativeGetFeatureSubtypes(getHandle()));
	}

	private native static long nativeGetFeatureSubtypes(long handle);

	/**
	 * Gets feature templates.
	 *
	 * @return feature templates.
	 */
	public CoreArray getFeatureTemplates()
	{
		return CoreArray.fromHandle(nativeGetFeatureTemplates(getHandle()));
	}

	private native static long nativeGetFeatureTemplates(long handle);

	/**
	 * Gets feature type with the specified id.
	 *
	 * @param id{@link String}.
	 *
	 * @return{@link CoreFeatureType} with the specified id.
	 */
	public CoreFeatureType getFeatureType(String id)
	{
		// The id is passed straight to native code; what happens with null or an unknown id is
		// decided there.
		return CoreFeatureType.fromHandle(nativeGetFeatureType(getHandle(), id));
	}

	private native static long nativeGetFeatureType(long handle, String id);

	/**
	 * Gets feature types.
	 *
	 * @return feature types.
	 */
	public CoreArray getFeatureTypes()
	{
		return CoreArray.fromHandle(nativeGetFeatureTypes(getHandle()));
	}

	private native static long nativeGetFeatureTypes(long handle);

	/**
	 * Gets {@link CoreField} with the specified name.
	 *
	 * @param name{@link String}.
	 *
	 * @return{@link CoreField} with the specified name.
	 */
	public CoreField getField(String name)
	{
		// The name is looked up on the native side, which also decides how a missing field is
		// returned.
		return CoreField.fromHandle(nativeGetField(getHandle(), name));
	}

	private native static long nativeGetField(long handle, String name);

	/**
	 * Gets Fields
	 *
	 * @return fields
	 */
	public CoreArray getFields()
	{
		return CoreArray.fromHandle(nativeGetFields(getHandle()));
	}

	private native static long nativeGetFields(long handle);

	/**
	 * Gets geometry type.
	 *
	 * @return geometry type.
	 */
	public GeometryType2 getGeometryType()
	{
		// The native int code is mapped to the GeometryType2 type by its factory.
		return GeometryType2.fromValue(nativeGetGeometryType(getHandle()));
	}

	private native static int nativeGetGeometryType(long handle);

	/**
	 * @return the globalIdFieldName
	 */
	public String getGlobalIdFieldName()
	{
		byte[] bytes = nativeGetGlobalIdFieldName(getHandle());
		String globalIdFieldName = null;
		if (bytes != null)
		{
			try
			{
				globalIdFieldName = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return globalIdFieldName;
	}

	private native static byte[] nativeGetGlobalIdFieldName(long handle);

	/**
	 * Returns zero once the object is disposed, so calls made after dispose pass a zero handle to
	 * native code.
	 */
	public long getHandle()
	{
		return handle;
	}

	/**
	 * Defines if attachments can be added to features in this layer
	 *
	 * @return true if attachments can be added to features, false otherwise
	 */
	public boolean hasAttachments()
	{
		return nativeGetHasAttachments(getHandle());
	}

	private native static boolean nativeGetHasAttachments(long handle);

	/**
	 * Defines if M-values are supported in this layer
	 *
	 * @return true if M-values are supported, false otherwise
	 */
	public boolean hasM()
	{
		return nativeGetHasM(getHandle());
	}

	private native static boolean nativeGetHasM(long handle);

	/**
	 * Defines if Z-values are supported in this layer
	 *
	 * @return true if Z-values are supported, false otherwise
	 */
	public boolean hasZ()
	{
		return nativeGetHasZ(getHandle());
	}

	private native static boolean nativeGetHasZ(long handle);

	/**
	 * Gets maximum record count supported for the layer
	 *
	 * @return maximum record count supported for the layer
	 */
	public long getMaxRecordCount()
	{
		// Read as a long from native code, so no narrowing happens here.
		return nativeGetMaxRecordCount(getHandle());
	}

	private native static long nativeGetMaxRecordCount(long handle);

	/**
	 * Gets layer maximum scale
	 *
	 * @return layer maximum scale
	 */
	public double getMaxScale()
	{
		return nativeGetMaxScale(getHandle());
	}

	private native static double nativeGetMaxScale(long handle);

	/**
	 * Gets layer minimum scale
	 *
	 * @return layer minimum scale
	 */
	public double getMinScale()
	{
		return nativeGetMinScale(getHandle());
	}

	private native static double nativeGetMinScale(long handle);

	/**
	 * @return the objectIdFieldName
	 */
	public String getObjectIdFieldName()
	{
		byte[] bytes = nativeGetObjectIdFieldName(getHandle());
		String objectIdFieldName = null;
		if (bytes != null)
		{
			try
			{
				objectIdFieldName = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return objectIdFieldName;
	}

	private native static byte[] nativeGetObjectIdFieldName(long handle);

	/**
	 *
	 * @return The ownership-based access control information from the service.
	 */
	public CoreOwnershipBasedAccessControlInfo getOwnershipBasedAccessControl()
	{
		return CoreOwnershipBasedAccessControlInfo.fromHandle(nativeGetOwnershipBasedAccessControl(getHandle()));
	}

	private native static long nativeGetOwnershipBasedAccessControl(long handle);

	/**
	 * Returns the relationship infos.
	 *
	 * @return The relationship infos.
	 */
	public CoreArray getRelationshipInfos()
	{
		return CoreArray.fromHandle(nativeGetRelationshipInfos(getHandle()));
	}

	private native static long nativeGetRelationshipInfos(long handle);

	/**
	 * Gets ID of the layer in the service
	 *
	 * @return ID of the layer in the service
	 */
	public long getServiceLayerId()
	{
		return nativeGetServiceLayerId(getHandle());
	}

	private native static long nativeGetServiceLayerId(long handle);

	/**
	 * Gets layer name
	 *
	 * @return layer name
	 */
	public String getServiceLayerName()
	{
		byte[] bytes = nativeGetServiceLayerName(getHandle());
		String serviceLayerName = null;
		if (bytes != null)
		{
			try
			{
				serviceLayerName = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return serviceLayerName;
	}

	private native static byte[] nativeGetServiceLayerName(long handle);

	/**
	 * Gets service source type.
	 *
	 * @return service source type.
	 */
	public ServiceSourceType getServiceSourceType()
	{
		// The int code is turned into a ServiceSourceType value by its factory.
		return ServiceSourceType.fromValue(nativeGetServiceSourceType(getHandle()));
	}

	private native static int nativeGetServiceSourceType(long handle);

	/**
	 * Gets service type.
	 *
	 * @return service type.
	 */
	public CoreArcGISFeatureLayerInfoServiceType getServiceType()
	{
		// The int code is turned into a CoreArcGISFeatureLayerInfoServiceType value by its factory.
		return CoreArcGISFeatureLayerInfoServiceType.fromValue(nativeGetServiceType(getHandle()));
	}

	private native static int nativeGetServiceType(long handle);

	/**
	 * Gets the name of the field specifying subtypes in this layer
	 *
	 * @return name of the field specifying subtypes in this layer
	 */
	public String getSubtypeField()
	{
		byte[] bytes = nativeGetSubtypeField(getHandle());
		String subtypeField = null;
		if (bytes != null)
		{
			try
			{
				subtypeField = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return subtypeField;
	}

	private native static byte[] nativeGetSubtypeField(long handle);

	/**
	 * Defines if advanced queries are supported in this layers
	 *
	 * @return true if advanced queries are supported, false otherwise
	 */
	public boolean getSupportsAdvancedQueries()
	{
		return nativeGetSupportsAdvancedQueries(getHandle());
	}

	private native static boolean nativeGetSupportsAdvancedQueries(long handle);

	/**
	 * Gets information about whether OBAC available for anonymous users
	 *
	 * @return information about whether OBAC available for anonymous users
	 */
	public boolean getSupportsOBACForAnonymousUsers()
	{
		return nativeGetSupportsOBACForAnonymousUsers(getHandle());
	}

	private native static boolean nativeGetSupportsOBACForAnonymousUsers(long handle);

	/**
	 * Defines if pagination of results is supported in this layer
	 *
	 * @return true if pagination of results is supported, false otherwise
	 */
	public boolean getSupportsPagination()
	{
		return nativeGetSupportsPagination(getHandle());
	}

	private native static boolean nativeGetSupportsPagination(long handle);

	/**
	 * Defines if a response to a query can return the full extent of the resulting features
	 *
	 * @return true if query response can the extent, false otherwise
	 */
	public boolean getSupportsQueryExtent()
	{
		return nativeGetSupportsQueryExtent(getHandle());
	}

	private native static boolean nativeGetSupportsQueryExtent(long handle);

	/**
	 * Defines if applyEdits parameter rollbackOnFailure is supported
	 *
	 * @return true if applyEdits parameter rollbackOnFailure is supported, false otherwise
	 */
	public boolean getSupportsRollbackOnFailureParameter()
	{
		return nativeGetSupportsRollbackOnFailureParameter(getHandle());
	}

	private native static boolean nativeGetSupportsRollbackOnFailureParameter(long handle);

	/**
	 * Defines if statistical queries are supported in this layer
	 *
	 * @return true if statistical queries are supported, false otherwise
	 */
	public boolean getSupportsStatistics()
	{
		return nativeGetSupportsStatistics(getHandle());
	}

	private native static boolean nativeGetSupportsStatistics(long handle);

	/**
	 * @return the timeInfo
	 */
	public CoreLayerTimeInfo getTimeInfo()
	{
		return CoreLayerTimeInfo.fromHandle(nativeGetTimeInfo(getHandle()));
	}

	private native static long nativeGetTimeInfo(long handle);

	/**
	 * @return the typeIdFieldName
	 */
	public String getTypeIdFieldName()
	{
		byte[] bytes = nativeGetTypeIdFieldName(getHandle());
		String typeIdFieldName = null;
		if (bytes != null)
		{
			try
			{
				typeIdFieldName = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return typeIdFieldName;
	}

	private native static byte[] nativeGetTypeIdFieldName(long handle);

	/**
	 * Gets the full URL that can be accessed to query the table, including the layer number
	 *
	 * @return the full URL that can be accessed to query the table, including the layer number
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
	 * Gets server version of the functionality supported for the table
	 *
	 * @return server version of the functionality supported for the table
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
	 * Gets default z value
	 *
	 * @return default z value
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
		// compareAndSet lets only the first caller release the handle, even if several threads
		// call at once.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
			{
				nativeDestroy(getHandle());
			}
			// Cleared so that getHandle no longer gives out the freed native pointer.
			handle = 0;
		}
	}

	/**
	 * The native instance is released only here, when the garbage collector finalizes the wrapper.
	 */
	@Override
	public void finalize() throws Throwable
	{
		// Errors are caught and printed here, because an exception thrown from a finalizer is
		// otherwise silently ignored.
		try
		{
			dispose();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreArcGISFeatureLayerInfo.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			// Runs whether dispose succeeds or throws.
			super.finalize();
		}
	}

	public boolean getHasAttachments() {
		return hasAttachments();
	}

	public boolean getHasM() {
		return hasM();
	}

	public boolean getHasZ() {
		return hasZ();
	}

	public String getUrl() {
		return getURL();
	}

	public boolean getSupportsObacForAnonymousUsers() {
		return getSupportsOBACForAnonymousUsers();
	}
}
