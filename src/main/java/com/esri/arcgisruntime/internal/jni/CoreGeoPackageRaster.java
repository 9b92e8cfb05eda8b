package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper of a native raster of a GeoPackage.
 */
public class CoreGeoPackageRaster extends CoreRaster {

  private CoreGeoPackageRaster() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreGeoPackageRaster fromHandle(long handle) {
    CoreGeoPackageRaster object = null;
    if (handle != 0) {
      object = new CoreGeoPackageRaster();
      object.handle = handle;
    }
    return object;
  }
}
