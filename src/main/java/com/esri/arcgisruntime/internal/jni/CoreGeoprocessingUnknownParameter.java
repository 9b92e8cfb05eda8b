package com.esri.arcgisruntime.internal.jni;

/**
 * Geoprocessing parameter of a type this API does not know; it only carries the native object.
 */
public class CoreGeoprocessingUnknownParameter extends CoreGeoprocessingParameter {

  /**
   * Returns null for handle 0; otherwise it adopts the given native handle.
   */
  public static CoreGeoprocessingUnknownParameter fromHandle(long handle) {
    CoreGeoprocessingUnknownParameter object = null;
    if (handle != 0) {
      object = new CoreGeoprocessingUnknownParameter();
      object.handle = handle;
    }
    return object;
  }
}
