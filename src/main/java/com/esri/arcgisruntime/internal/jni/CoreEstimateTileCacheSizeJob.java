/*
 * Typed job wrapper for tile cache size estimation whose result is read back as a
 * CoreEstimateTileCacheSizeResult; the constructor is private, so instances only come from
 * fromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreEstimateTileCacheSizeJob extends CoreJob {

    private static native long nativeGetResult(long handle);

    public static CoreEstimateTileCacheSizeJob fromHandle(long handle) {
        CoreEstimateTileCacheSizeJob obj = null;
        if (handle != 0) {
            obj = new CoreEstimateTileCacheSizeJob();
            if (obj.handle != 0) {
                // release the handle because it could be there is already a valid handle
                CoreJob.nativeDestroy(obj.handle);
            }
            obj.handle = handle;
        }
        return obj;
    }

    private CoreEstimateTileCacheSizeJob() {
    }

    public CoreEstimateTileCacheSizeResult getResult() {
        // Yields null when the native call returns a zero handle, since fromHandle maps 0 to null.
        return CoreEstimateTileCacheSizeResult.fromHandle(CoreEstimateTileCacheSizeJob.nativeGetResult(getHandle()));
    }
}
