package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * String parameter; the native handle is kept in the inherited field handle and freed by the base
 * class's destroy.
 */
public class CoreGeoprocessingString extends CoreGeoprocessingParameter {
  private static native long nativeCreate();

  private static native long nativeCreateWithValue(String value);

  private static native byte[] nativeGetValue(long handle);

  private static native void nativeSetValue(long handle, String value);

  public CoreGeoprocessingString() {
    this.handle = nativeCreate();
  }

  public CoreGeoprocessingString(String string) {
    this.handle = nativeCreateWithValue(string);
  }

  // Wraps an existing native handle; a zero handle yields null.
  public static CoreGeoprocessingString fromHandle(long handle) {
    CoreGeoprocessingString coreGeoprocessingString = null;
    if (handle != 0L) {
      coreGeoprocessingString = new CoreGeoprocessingString();
      if (coreGeoprocessingString.handle != 0L) {
        // Runs only if the default constructor created a native object, which is freed before
        // being replaced by the given handle.
        CoreGeoprocessingParameter.nativeDestroy(coreGeoprocessingString.handle);
      }
      coreGeoprocessingString.handle = handle;
    }
    return coreGeoprocessingString;
  }

  // String value.
  public String getValue() {
    // Native value arrives as UTF-8 bytes; null bytes give a null string.
    byte[] bytes = nativeGetValue(this.getHandle());
    try {
      return bytes != null ? new String(bytes, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  // Sets the string value.
  public void setValue(String value) {
    nativeSetValue(this.getHandle(), value);
  }
}
