/*
 * Wraps a native record of update information: download and upload availability as
 * OfflineUpdateAvailability2 values, a reopen-required flag and a scheduled-updates download size.
 * Every getter reads the native object through the handle each time, and nothing is cached in
 * Java. fromHandle adopts a nonzero handle, and finalize destroys it once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapUpdatesInfo {
    protected long handle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native int nativeGetDownloadAvailability(long j);

    private static native boolean nativeGetIsMobileMapPackageReopenRequired(long j);

    private static native long nativeGetScheduledUpdatesDownloadSize(long j);

    private static native int nativeGetUploadAvailability(long j);

    public static native void nativeDestroy(long j);

    private void dispose() {
        // Only the first caller gets past compareAndSet, so nativeDestroy runs at most once, and
        // the handle is then zeroed.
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
            System.err.println("Error - exception thrown in finalizer of CoreOfflineMapUpdatesInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static CoreOfflineMapUpdatesInfo fromHandle(long handle2) {
        // Returns null for 0. Otherwise the wrapper owns handle2 and will destroy it, so a handle
        // must not be wrapped twice.
        if (handle2 != 0) {
            CoreOfflineMapUpdatesInfo obj = new CoreOfflineMapUpdatesInfo();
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

    public OfflineUpdateAvailability2 getDownloadAvailability() {
        // The native int is mapped through OfflineUpdateAvailability2.fromValue, and upload
        // availability below uses the same mapping.
        return OfflineUpdateAvailability2.fromValue(nativeGetDownloadAvailability(getHandle()));
    }

    public boolean isMobileMapPackageReopenRequired() {
        return nativeGetIsMobileMapPackageReopenRequired(getHandle());
    }

    public long getScheduledUpdatesDownloadSize() {
        // Passed through unchanged from native code as a long.
        return nativeGetScheduledUpdatesDownloadSize(getHandle());
    }

    public OfflineUpdateAvailability2 getUploadAvailability() {
        return OfflineUpdateAvailability2.fromValue(nativeGetUploadAvailability(getHandle()));
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }
}
