/*
 * Adds WFS-specific state to a native feature table: the service URL, the layer info, the axis
 * order for returned geometry and for filter geometry, the feature request mode and a preferred
 * spatial reference. A table is built from a URL and table name, built from a CoreWFSLayerInfo, or
 * adopted from an existing handle. Every accessor then forwards to native code through the
 * inherited handle. Enums cross the boundary as their int values, objects as handles and text as
 * UTF-8 bytes. The two populate methods start native work and return a CoreTask wrapping the
 * handle they get back.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreWFSFeatureTable extends CoreFeatureTable {

    /**
     * Private, so outside code obtains a table without a URL or layer info only through
     * fromHandle, which sets the handle at once.
     */
    private CoreWFSFeatureTable() {

    }

    public static CoreWFSFeatureTable fromHandle(long handle) {
        CoreWFSFeatureTable instance;
        if (handle == 0) {
            instance = null;
        } else {
            instance = new CoreWFSFeatureTable();
            // The handle field belongs to CoreFeatureTable, so its native destroy is the one used
            // here.
            if (instance.handle != 0) {
                CoreFeatureTable.nativeDestroy(instance.handle);
            }
            instance.handle = handle;
        }
        return instance;
    }

    /**
     * Creates a WFS feature table
     * @param url The URL of the WFS service
     * @param tableName Name of the layer
     */
    private static native long nativeCreateWithURLAndTableName(String url, String tableName);

    private static native long nativeCreateWithLayerInfo(long layerInfo);

    public CoreWFSFeatureTable(String url, String tableName)
    {
        // url and tableName go to native code as Java Strings, not as UTF-8 bytes.
        handle = nativeCreateWithURLAndTableName(url,tableName);
    }

    public CoreWFSFeatureTable(CoreWFSLayerInfo layerInfo)
    {
        // A null layer info is passed as handle 0.
        handle = nativeCreateWithLayerInfo(layerInfo != null ? layerInfo.getHandle() : 0L);
    }

    /**
     * The order of the axes in geometry coordinates
     */
    private static native int nativeGetAxisOrder(long handle);

    private static native void nativeSetAxisOrder(long handle, int value);

    /**
     * The request mode of the feature table.
     */
    private static native int nativeGetFeatureRequestMode(long handle);

    private static native void nativeSetFeatureRequestMode(long handle, int value);

    /**
     * The order of axes in filter geometry coordinates.
     */
    private static native int nativeGetFilterAxisOrder(long handle);

    private static native void nativeSetFilterAxisOrder(long handle, int value);

    /**
     * Gets the layer info for this table.
     */
    private static native long nativeGetLayerInfo(long handle);

    private static native void nativeSetPreferredSpatialReference(long handle, long handle2);
    /**
     * The preferred spatial reference that this service should use when populating the table
     */
    private static native long nativeGetPreferredSpatialReference(long handle);

    /**
     * The URL of the WFS service
     */
    private static native byte[] nativeGetURL(long handle);

    public CoreOGCAxisOrder getAxisOrder() {
        // The native int is mapped back to an enum with fromValue. The same mapping serves
        // getFilterAxisOrder, which reads a separate setting.
        return CoreOGCAxisOrder.fromValue(nativeGetAxisOrder(getHandle()));
    }

    public FeatureRequestMode getFeatureRequestMode() {
        return FeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
    }

    public CoreOGCAxisOrder getFilterAxisOrder() {
        return CoreOGCAxisOrder.fromValue(nativeGetFilterAxisOrder(getHandle()));
    }

    public CoreWFSLayerInfo getLayerInfo() {
        return CoreWFSLayerInfo.fromHandle(nativeGetLayerInfo(getHandle()));
    }

    public CoreSpatialReference getPreferredSpatialReference() {
        return CoreSpatialReference.fromHandle(nativeGetPreferredSpatialReference(getHandle()));
    }

    public String getURL() {
        String val;
        byte[] returnVal = nativeGetURL(getHandle());
        val = null;
        if(returnVal != null) {
            try {
                val = new String(returnVal,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,e);
            }
        }
        return val;
    }

    public void setAxisOrder(CoreOGCAxisOrder value) {
        // value must not be null: value.getValue() would throw NullPointerException before the
        // native call. The same holds for the other two enum setters.
        nativeSetAxisOrder(getHandle(),value.getValue());
    }

    public void setFeatureRequestMode(FeatureRequestMode value) {
        nativeSetFeatureRequestMode(getHandle(),value.getValue());
    }

    public void setFilterAxisOrder(CoreOGCAxisOrder value) {
        nativeSetFilterAxisOrder(getHandle(),value.getValue());
    }

    /**
     * Unlike the enum setters, this one accepts null and sends handle 0.
     */
    public void setPreferredSpatialReference(CoreSpatialReference value) {
        nativeSetPreferredSpatialReference(getHandle(),value != null ? value.getHandle() : 0L);
    }

    /**
     * Populates the feature table from the WFS service
     */
    private static native long nativePopulateFromService(long handle, long parameters, boolean clearCache, long outputFields);

    private static native long nativePopulateFromServiceWithXML(long handle, String stringXML, boolean clearCache);

    /**
     * A null parameters or outputFields argument becomes handle 0, and clearCache passes through
     * unchanged. The returned CoreTask wraps whatever task handle the native call produces.
     */
    public CoreTask populateFromService(CoreQueryParameters parameters, boolean clearCache, CoreVector outputFields) {
        return CoreTask.fromHandle(nativePopulateFromService(getHandle(),parameters != null ? parameters.getHandle() : 0L,clearCache,outputFields != null ? outputFields.getHandle() : 0L));
    }

    public CoreTask populateFromServiceWithXML(String stringXML, boolean clearCache) {
        // This variant takes the request as an XML string instead of query parameters and output
        // fields, and has the same clearCache flag.
        return CoreTask.fromHandle(nativePopulateFromServiceWithXML(getHandle(),stringXML,clearCache));
    }

  private static native byte[] nativeGetUri(long handle);

  /**
   * Decodes through the helper below, which uses a StandardCharsets constant and so needs no
   * checked-exception handling, unlike getURL. It reads a separate native value from getURL.
   */
  public String getUri() {
    return toString(nativeGetUri(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }
}
