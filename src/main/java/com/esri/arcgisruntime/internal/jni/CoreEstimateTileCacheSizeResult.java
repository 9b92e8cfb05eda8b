/*
 * Holds a native size-estimate result by handle and reads the estimated file size and tile count
 * through static native getters. Wrappers are built through fromHandle, and because dispose is
 * private the native object is destroyed once, from the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreEstimateTileCacheSizeResult {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }
    /**
     * Guards dispose so the native destroy runs at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long nativeHandle;

    private static native long nativeGetFileSize(long nativeHandle);

    private static native long nativeGetTileCount(long nativeHandle);

    /**
     * Both getters pass the stored handle straight through; after disposal that handle is 0.
     */
    public long getFileSize() {
        return CoreEstimateTileCacheSizeResult.nativeGetFileSize(getHandle());
    }

    public long getHandle() {
        return nativeHandle;
    }

    public long getTileCount() {
        return CoreEstimateTileCacheSizeResult.nativeGetTileCount(getHandle());
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreEstimateTileCacheSizeResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static CoreEstimateTileCacheSizeResult fromHandle(long handle) {
        CoreEstimateTileCacheSizeResult obj = null;
        // A zero handle returns null instead of an empty wrapper.
        if (handle != 0) {
            obj = new CoreEstimateTileCacheSizeResult();
            if (obj.nativeHandle != 0) {
                // release the handle because it could be there is already a valid handle
                CoreEstimateTileCacheSizeResult.nativeDestroy(obj.nativeHandle);
            }
            obj.nativeHandle = handle;
        }
        return obj;
    }

    /**
     * Zeroing nativeHandle after the destroy means later getters pass 0 instead of a handle whose
     * native object is gone.
     */
    private void dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            // release handle
            if (getHandle() != 0) {
                CoreEstimateTileCacheSizeResult.nativeDestroy(getHandle());
            }

            // clear reference
            nativeHandle = 0;
        }
    }

    /**
     * Clean up the Cpp objects for this instance
     */
    public static native void nativeDestroy(long nativeHandle);
}
