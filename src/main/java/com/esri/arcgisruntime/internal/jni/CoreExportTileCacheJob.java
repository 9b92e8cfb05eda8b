/*
 * Job wrapper for exporting a tile cache, whose result is read as a CoreTileCache; the private
 * constructor leaves fromHandle as the only way to build one.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreExportTileCacheJob extends CoreJob {

    private static native long nativeGetResult(long handle);

    public static CoreExportTileCacheJob fromHandle(long handle) {
        CoreExportTileCacheJob obj = null;
        if (handle != 0) {
            obj = new CoreExportTileCacheJob();
            if (obj.handle != 0) {
                // release the handle because it could be there is already a valid handle
                CoreJob.nativeDestroy(obj.handle);
            }
            obj.handle = handle;
        }
        return obj;
    }

    private CoreExportTileCacheJob() {
    }

    public CoreTileCache getResult() {
        // Returns null when native gives a zero result handle.
        return CoreTileCache.fromHandle(CoreExportTileCacheJob.nativeGetResult(getHandle()));
    }
}
