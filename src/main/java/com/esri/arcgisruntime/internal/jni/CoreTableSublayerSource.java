/*
 * Wraps a native sublayer source that names a table in a data source. It keeps a native handle and
 * forwards each property to a static native method. The constructor creates the native object from
 * an id and a name, and fromHandle adopts one that already exists. Strings coming back from native
 * arrive as UTF-8 bytes and are decoded on every call, so each getter builds a new String.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreTableSublayerSource extends CoreSublayerSource {
  private CoreTableSublayerSource() {
  }

  public CoreTableSublayerSource(String id, String dataSourceName) {
    handle = nativeCreateWithIdAndName(id, dataSourceName);
  }

  /**
   * Handle 0 gives null. Any other value becomes the wrapper's handle, after whatever handle the
   * private constructor may have set is destroyed.
   */
  public static CoreTableSublayerSource fromHandle(long handle) {
    CoreTableSublayerSource result = null;
    if (handle != 0) {
      result = new CoreTableSublayerSource();
      if (result.handle != 0) {
        nativeDestroy(result.handle);
      }
      result.handle = handle;
    }

    return result;
  }

  private static native long nativeCreateWithIdAndName(String id, String dataSourceName);

  private static native byte[] nativeGetDataSourceName(long handle);

  private static native byte[] nativeGetGeodatabaseVersion(long handle);

  private static native byte[] nativeGetWorkspaceId(long handle);

  private static native void nativeSetGeodatabaseVersion(long handle, String geodatabaseVersion);

  public String getDataSourceName() {
    String result = null;
    // Null bytes from native are returned as null. The catch only rethrows the checked encoding
    // exception as an ArcGISRuntimeException carrying the user-defined failure code.
    byte[] bytes = nativeGetDataSourceName(getHandle());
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

  public String getGeodatabaseVersion() {
    String result = null;
    byte[] bytes = nativeGetGeodatabaseVersion(getHandle());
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

  public void setGeodatabaseVersion(String geodatabaseVersion) {
    // The setter passes a Java String while the getter decodes bytes, so the two directions go
    // through different conversions.
    nativeSetGeodatabaseVersion(getHandle(), geodatabaseVersion);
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
