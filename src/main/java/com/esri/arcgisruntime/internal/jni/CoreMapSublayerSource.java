/*
 * Wraps a native map sublayer source identified by a map sublayer id and carrying a geodatabase
 * version string; strings go to native code as Java strings and come back as UTF-8 byte arrays
 * that are decoded here.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreMapSublayerSource extends CoreSublayerSource {

  private CoreMapSublayerSource() {
  }

  // -----
  // Creates a map sublayer source with map sublayer ID.
  //   mapSublayerId - The map sublayer ID for the source.
  public CoreMapSublayerSource(long mapSublayerId) {

    handle = nativeCreateWithId(mapSublayerId);
  }

  /**
   * A zero handle yields null; otherwise the instance adopts the handle, first destroying any
   * handle set during construction.
   */
  public static CoreMapSublayerSource fromHandle(long handle) {

    CoreMapSublayerSource instance = null;

    if (handle != 0) {
      instance = new CoreMapSublayerSource();

      if (instance.handle != 0) {
        CoreSublayerSource.nativeDestroy(instance.handle);
      }

      instance.handle = handle;
    }

    return instance;
  }

  private static native long nativeCreateWithId(long mapSublayerId);

  private static native byte[] nativeGetGeodatabaseVersion(long handle);

  private static native void nativeSetGeodatabaseVersion(
      long handle,
      String geodatabaseVersion);

  public void setGeodatabaseVersion(String geodatabaseVersion) {

    nativeSetGeodatabaseVersion(getHandle(), geodatabaseVersion);
  }

  public String getGeodatabaseVersion() {

    byte[] buffer = nativeGetGeodatabaseVersion(getHandle());
    String value = null;
    // A null buffer from native code gives a null result, not an empty string.
    if (buffer != null) {
      try {
        value = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        // Every Java platform must support UTF-8, so this branch only satisfies the checked
        // exception.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
            .getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null, null, ex);
      }
    }
    return value;
  }

  private static native long nativeGetMapSublayerId(long handle);

  public long getMapSublayerId() {

    return nativeGetMapSublayerId(getHandle());
  }
}
