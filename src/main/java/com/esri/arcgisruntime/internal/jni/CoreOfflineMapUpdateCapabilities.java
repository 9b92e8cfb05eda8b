/*
 * Wraps a native object that reports two boolean update capabilities through a long handle, and
 * each getter forwards getHandle() to a static native method. Instances come from fromHandle,
 * which returns null for handle 0. The native object is destroyed once, from finalize through
 * dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapUpdateCapabilities {
    protected long handle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native boolean nativeGetSupportsScheduledUpdatesForFeatures(long j);

    private static native boolean nativeGetSupportsSyncWithFeatureServices(long j);

    public static native void nativeDestroy(long j);

    private void dispose() {
        // compareAndSet lets only the first call destroy the handle, and later calls do nothing.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.handle = 0;
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreOfflineMapUpdateCapabilities.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static CoreOfflineMapUpdateCapabilities fromHandle(long handle2) {
        // For a nonzero handle, the new wrapper takes ownership and will destroy it, so a handle
        // should be wrapped only once.
        if (handle2 != 0) {
            CoreOfflineMapUpdateCapabilities obj = new CoreOfflineMapUpdateCapabilities();
            long previousHandle = obj.handle;
            if (previousHandle != 0) {
                nativeDestroy(previousHandle);
            }
            obj.handle = handle2;
            return obj;
        }
        return null;
    }

    public long getHandle() {
        return this.handle;
    }

    public boolean supportsScheduledUpdatesForFeatures() {
        return nativeGetSupportsScheduledUpdatesForFeatures(getHandle());
    }

    public boolean supportsSyncWithFeatureServices() {
        return nativeGetSupportsSyncWithFeatureServices(getHandle());
    }

    static {
        // Runs environment initialization when the class is first initialized.
        ArcGISRuntimeEnvironment.initialize();
    }
}
