/*
 * Wraps a native offline-settings object through a long handle. It exposes the attachment sync
 * direction, the layer attachment option, online layers and tables, a reference basemap file name
 * and a schema-only flag. Enum getters map native ints with fromValue, collection getters wrap
 * handles in CoreArray, and the file name arrives as bytes that are decoded in Java. fromHandle
 * adopts a nonzero handle, and finalize destroys it once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineSettings {
    protected long handle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native int nativeGetAttachmentSyncDirection(long j);

    private static native long nativeGetOnlineLayers(long j);

    private static native long nativeGetOnlineTables(long j);

    private static native byte[] nativeGetReferenceBasemapFilename(long j);

    private static native int nativeGetReturnLayerAttachmentOption(long j);

    private static native boolean nativeGetReturnSchemaOnlyForEditableLayers(long j);

    public static native void nativeDestroy(long j);

    private void dispose() {
        // compareAndSet makes destruction happen at most once, after which the handle is 0.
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
            System.err.println("Error - exception thrown in finalizer of CoreOfflineSettings.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static CoreOfflineSettings fromHandle(long handle2) {
        // The returned wrapper owns the nonzero handle and destroys it when disposed, while 0
        // yields null.
        if (handle2 != 0) {
            CoreOfflineSettings obj = new CoreOfflineSettings();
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

    public AttachmentSyncDirection getAttachmentSyncDirection() {
        // Native ints are converted with fromValue here and in getReturnLayerAttachmentOption.
        return AttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
    }

    public ReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
        return ReturnLayerAttachmentOption.fromValue(nativeGetReturnLayerAttachmentOption(getHandle()));
    }

    public CoreArray getOnlineLayers() {
        // Wraps the native array handle in a CoreArray, and getOnlineTables does the same for
        // tables.
        return CoreArray.fromHandle(nativeGetOnlineLayers(getHandle()));
    }

    public CoreArray getOnlineTables() {
        return CoreArray.fromHandle(nativeGetOnlineTables(getHandle()));
    }

    public String getReferenceBasemapFilename() {
        try {
            // Native code returns the name as a byte array. A null result stays null, and any
            // other result is decoded as UTF-8.
            byte[] referenceBasemapFilenameResult = nativeGetReferenceBasemapFilename(getHandle());
            if (referenceBasemapFilenameResult != null) {
                return new String(referenceBasemapFilenameResult, "UTF-8");
            }
            return null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public boolean isReturnSchemaOnlyForEditableLayers() {
        return nativeGetReturnSchemaOnlyForEditableLayers(getHandle());
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

  /**
   * Delegates to isReturnSchemaOnlyForEditableLayers, so both names report the same native value.
   */
  public boolean getReturnSchemaOnlyForEditableLayers() {
    return isReturnSchemaOnlyForEditableLayers();
  }
}
