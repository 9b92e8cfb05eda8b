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

  private static native byte[] nativeGetDescription(long handle);

  public String getDescription() {
    return toString(nativeGetDescription(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static native long nativeGetGeoPackage(long handle);

  public CoreGeoPackage getGeoPackage() {
    return CoreGeoPackage.fromHandle(nativeGetGeoPackage(getHandle()));
  }
}
