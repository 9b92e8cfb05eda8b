/*
 * Wraps a native sublayer source that is defined by an SQL query. The Java object holds only a
 * native handle, and each getter and setter forwards to a static native method keyed by that
 * handle. The public constructor creates a new native object, while fromHandle adopts one that
 * already exists. Text comes back from native as UTF-8 bytes and is decoded here. Object values
 * come back as handles and are rewrapped by the target type's fromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreTableQuerySublayerSource extends CoreSublayerSource {
  private CoreTableQuerySublayerSource() {
  }

  public CoreTableQuerySublayerSource(String id, String sQLQuery, CoreArray objectIDFieldsNames) {
    // A null objectIDFieldsNames array is sent to native as handle 0 rather than dereferenced.
    handle = nativeCreateWithIdQueryAndObjectIdFieldNames(id, sQLQuery,
        (objectIDFieldsNames != null ? objectIDFieldsNames.getHandle() : 0));
  }

  /**
   * Handle 0 returns null. Any other value is adopted without creating a second native object, and
   * any handle the private constructor left is destroyed first, so the wrapper owns only the
   * adopted one.
   */
  public static CoreTableQuerySublayerSource fromHandle(long handle) {
    CoreTableQuerySublayerSource result = null;
    if (handle != 0) {
      result = new CoreTableQuerySublayerSource();
      if (result.handle != 0) {
        nativeDestroy(result.handle);
      }
      result.handle = handle;
    }

    return result;
  }

  private static native long nativeCreateWithIdQueryAndObjectIdFieldNames(
      String id, String sQLQuery, long objectIDFieldsNames);

  private static native int nativeGetGeometryType(long handle);

  private static native long nativeGetObjectIdFieldNames(long handle);

  private static native byte[] nativeGetSQLQuery(long handle);

  private static native long nativeGetSpatialReference(long handle);

  private static native byte[] nativeGetWorkspaceId(long handle);

  private static native void nativeSetGeometryType(long handle, int geometryType);

  private static native void nativeSetSpatialReference(
      long handle, long spatialReferenceHandle);

  public GeometryType2 getGeometryType() {
    return GeometryType2.fromValue(nativeGetGeometryType(getHandle()));
  }

  public void setGeometryType(GeometryType2 geometryType) {
    // geometryType must be non-null, because getValue is called on it before the native call.
    nativeSetGeometryType(getHandle(), geometryType.getValue());
  }

  public CoreArray getObjectIdFieldNames() {
    return CoreArray.fromHandle(nativeGetObjectIdFieldNames(getHandle()));
  }

  public String getSQLQuery() {
    String result = null;
    // A null byte array from native gives null, not an empty string. Java requires every platform
    // to support UTF-8, so the catch only turns the checked exception into an
    // ArcGISRuntimeException.
    byte[] bytes = nativeGetSQLQuery(getHandle());
    if (bytes != null) {
      try {
        result = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return result;
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
  }

  public void setSpatialReference(CoreSpatialReference spatialReference) {
    // Passing null sends handle 0 to the native setter.
    nativeSetSpatialReference(getHandle(),
        (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public String getWorkspaceId() {
    String result = null;
    byte[] bytes = nativeGetWorkspaceId(getHandle());
    if (bytes != null) {
      try {
        result = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return result;
  }
}
