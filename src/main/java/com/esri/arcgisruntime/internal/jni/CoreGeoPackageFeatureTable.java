package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper of a native feature table of a GeoPackage.
 */
public class CoreGeoPackageFeatureTable extends CoreFeatureTable {

  private CoreGeoPackageFeatureTable() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreGeoPackageFeatureTable fromHandle(long handle) {
    CoreGeoPackageFeatureTable object = null;
    if (handle != 0) {
      object = new CoreGeoPackageFeatureTable();
      object.handle = handle;
    }
    return object;
  }
}
