/*
 * Read-only view of the outcome of a native offline-map sync. It gives the error flag, whether the
 * mobile map package must be reopened, and the per-layer and per-table results as native
 * dictionaries. Instances are made by fromHandle, as CoreOfflineMapSyncJob.getResult does, and
 * finalize releases the native object once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapSyncResult
{
  protected long nativeHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native boolean nativeGetHasErrors(long paramLong);

  private static native boolean nativeGetIsMobileMapPackageReopenRequired(long paramLong);

  private static native long nativeGetLayerResults(long paramLong);

  private static native long nativeGetTableResults(long paramLong);

  public static native void nativeDestroy(long paramLong);

  private void dispose() {
    // Only the first call destroys the native object, and the handle is then reset to 0.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      this.nativeHandle = 0L;
    }
  }

  public long getHandle()
  {
    return this.nativeHandle;
  }

  public boolean hasErrors() {
    return nativeGetHasErrors(getHandle());
  }

  public boolean isMobileMapPackageReopenRequired() {
    return nativeGetIsMobileMapPackageReopenRequired(getHandle());
  }

  public CoreDictionary getLayerResults() {
    // The dictionary is wrapped unchanged; its keys and values are whatever native code stored.
    return CoreDictionary.fromHandle(nativeGetLayerResults(getHandle()));
  }

  public CoreDictionary getTableResults() {
    return CoreDictionary.fromHandle(nativeGetTableResults(getHandle()));
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Returns null for handle 0; otherwise the implicit constructor leaves the handle at 0, and the
   * given handle is adopted.
   */
  public static CoreOfflineMapSyncResult fromHandle(long paramLong)
  {
    CoreOfflineMapSyncResult localCoreOfflineMapSyncResult = null;
    if (paramLong != 0L) {
      localCoreOfflineMapSyncResult = new CoreOfflineMapSyncResult();
      if (localCoreOfflineMapSyncResult.nativeHandle != 0L) {
        nativeDestroy(localCoreOfflineMapSyncResult.nativeHandle);
      }
      localCoreOfflineMapSyncResult.nativeHandle = paramLong;
    }
    return localCoreOfflineMapSyncResult;
  }
}
