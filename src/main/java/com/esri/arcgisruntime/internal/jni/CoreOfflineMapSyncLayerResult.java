/*
 * Read-only wrapper over a native per-layer sync result. It reports whether errors occurred, gives
 * the overall error, and lists the edit errors. The implicit constructor holds no native object,
 * so usable instances come from fromHandle, and finalize frees the adopted handle once through
 * dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapSyncLayerResult
{
  protected long nativeHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static native void nativeDestroy(long paramLong);

  private static native long nativeGetEditErrors(long paramLong);

  private static native long nativeGetError(long paramLong);

  private static native boolean nativeGetHasErrors(long paramLong);

  private void dispose() {
    // Only the first call destroys the native object; the handle is then reset to 0.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      this.nativeHandle = 0L;
    }
  }

  public CoreArray getEditErrors()
  {
    // The edit errors come back as a native array wrapper, and the element conversion is left to
    // the caller.
    return CoreArray.fromHandle(nativeGetEditErrors(getHandle()));
  }

  public CoreError getError()
  {
    return CoreError.fromHandle(nativeGetError(getHandle()));
  }

  public long getHandle()
  {
    return this.nativeHandle;
  }

  public boolean hasErrors()
  {
    // The flag comes from its own native call and is not worked out from getError or
    // getEditErrors.
    return nativeGetHasErrors(getHandle());
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncLayerResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Returns null for handle 0; otherwise the new instance owns the handle, and finalize will
   * destroy it.
   */
  public static CoreOfflineMapSyncLayerResult fromHandle(long paramLong)
  {
    CoreOfflineMapSyncLayerResult localCoreOfflineMapSyncLayerResult = null;
    if (paramLong != 0L) {
      localCoreOfflineMapSyncLayerResult = new CoreOfflineMapSyncLayerResult();
      if (localCoreOfflineMapSyncLayerResult.nativeHandle != 0L) {
        nativeDestroy(localCoreOfflineMapSyncLayerResult.nativeHandle);
      }
      localCoreOfflineMapSyncLayerResult.nativeHandle = paramLong;
    }
    return localCoreOfflineMapSyncLayerResult;
  }
}
