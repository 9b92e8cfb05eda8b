/*
 * Wraps a native mosaic dataset raster that can be opened by database path and name, created in a
 * database file or a geodatabase, filled through an add-rasters task, listed by name and removed.
 * The factories and the other methods send a zero handle for any null spatial reference,
 * geodatabase or parameters. fromHandle turns a native pointer into a wrapper, or into null for
 * zero.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMosaicDatasetRaster extends CoreRaster {

    public CoreMosaicDatasetRaster(String path, String name) {
        handle = nativeCreateFromDatabasePathAndName(path, name);
    }

    private static native long nativeCreateFromDatabasePathAndName(String path, String name);


    /**
     * A null spatial reference is sent as handle 0; if native creation returns 0, the result is
     * null.
     */
    public static CoreMosaicDatasetRaster createInDatabase(String path, String name, CoreSpatialReference sref) {
        long nativeHandle = nativeCreateWithDatabasePathAndName(path, name,
                sref != null ? sref.getHandle() : 0);
        return fromHandle(nativeHandle);
    }

    public static CoreMosaicDatasetRaster createInGeodatabase(CoreGeodatabase gdb, String name, CoreSpatialReference sref) {
        return fromHandle(nativeCreateWithGeodatabaseAndName(
                gdb != null ? gdb.getHandle() : 0,
                name, sref != null ? sref.getHandle() : 0));
    }

    /**
     * Returns the native task wrapped by CoreTask.fromHandle; null parameters are sent as 0.
     */
    public CoreTask addRasters(CoreAddRastersParameters addRastersParams) {
        long nativeHandle = nativeAddRasters(getHandle(), addRastersParams != null ? addRastersParams.getHandle() : 0);
        return CoreTask.fromHandle(nativeHandle);
    }
    public static CoreArray getNames(String str) {
        return CoreArray.fromHandle(nativeGetNames(str));
    }

    /**
     * Static, so no raster instance is needed; a null geodatabase is sent as 0.
     */
    public static void remove(CoreGeodatabase gdb, String name) {
        nativeRemove(gdb != null ? gdb.getHandle() : 0, name);
    }



    private static native long nativeCreateWithDatabasePathAndName(String path, String name, long nefSpRef);
    private static native long nativeCreateWithGeodatabaseAndName(long nativeHandle, String name, long sref);
    private static native long nativeGetNames(String str);
    private static native void nativeRemove(long nativeHandle, String name);

    private static native long nativeAddRasters(long nativeHandle, long parameters);


    /**
     * Any native object the constructor chain may have created is destroyed before the given
     * pointer is adopted.
     */
    public static CoreMosaicDatasetRaster fromHandle(long pointer) {
        CoreMosaicDatasetRaster result = null;
        if (pointer != 0) {
            result = new CoreMosaicDatasetRaster();
            if (result.handle != 0) {
                CoreRaster.nativeDestroy(result.handle);
            }
            result.handle = pointer;
        }
        return result;
    }
    private CoreMosaicDatasetRaster() {
        // prevent default constructor
    }

  private static native long nativeAddRastersAsync(long handle, long arg0);

  /**
   * Same null-to-zero handling as addRasters, but through a separate native entry point.
   */
  public CoreTask addRastersAsync(CoreAddRastersParameters arg0) {
    return CoreTask.fromHandle(nativeAddRastersAsync(getHandle(), arg0 != null ? arg0.getHandle() : 0));
  }
}
