/*
 * Adds a format string to the data-file parameter. Both constructors create the native object, and
 * fromHandle adopts an existing one instead. The format is passed in as a Java string and read
 * back as UTF-8 bytes.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Raster parameter; the native handle lives in the inherited field handle.
 */
public class CoreGeoprocessingRaster extends CoreGeoprocessingDataFile {
  private static native void nativeSetFormat(long handle, String format);

  private static native byte[] nativeGetFormat(long handle);

  private static native long nativeCreate();

  private static native long nativeCreateWithURLAndFormat(String url, String format);

  public CoreGeoprocessingRaster() {
    this.handle = nativeCreate();
  }

  public CoreGeoprocessingRaster(String url, String format) {
    this.handle = nativeCreateWithURLAndFormat(url, format);
  }

  // Wraps an existing native handle; a zero handle yields null.
  public static CoreGeoprocessingRaster fromHandle(long handle) {
    CoreGeoprocessingRaster coreGeoprocessingRaster = null;
    if (handle != 0L) {
      // This constructor allocates a native raster through nativeCreate, so that allocation is
      // destroyed here through the parameter base's destroy before the adopted handle replaces it.
      coreGeoprocessingRaster = new CoreGeoprocessingRaster();
      if (coreGeoprocessingRaster.handle != 0L) {
        CoreGeoprocessingParameter.nativeDestroy(coreGeoprocessingRaster.handle);
      }
      coreGeoprocessingRaster.handle = handle;
    }
    return coreGeoprocessingRaster;
  }

  // Raster format.
  public String getFormat() {
    byte[] bytes = nativeGetFormat(this.getHandle());
    try {
      // A null byte array from native code becomes a null format rather than an empty string.
      return bytes != null ? new String(bytes, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  // Sets the raster format.
  public void setFormat(String format) {
    nativeSetFormat(this.getHandle(), format);
  }
}
