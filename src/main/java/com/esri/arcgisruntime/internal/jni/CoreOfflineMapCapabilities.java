/*
 * Read-only wrapper over native offline-map capability results. It exposes a flag for whether
 * errors were found, plus per-layer and per-table capabilities, each returned as a CoreDictionary
 * built from a native handle. It gets its native address through fromHandle and destroys it at
 * most once when finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapCapabilities {

  protected long nativeHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native boolean nativeGetHasErrors(long nativeHandle);

  private static native long nativeGetLayerCapabilities(long nativeHandle);

  private static native long nativeGetTableCapabilities(long nativeHandle);

  public static CoreOfflineMapCapabilities fromHandle(long handle) {

    CoreOfflineMapCapabilities result = null;
    if (handle != 0){
      // The public constructor assigns no handle, so for a nonzero handle the destroy branch is
      // skipped and the given handle is adopted; a 0 handle returns null.
      result = new CoreOfflineMapCapabilities();
      if (result.nativeHandle != 0) {
        CoreOfflineMapCapabilities.nativeDestroy(result.nativeHandle);
      }
      result.nativeHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return nativeHandle;
  }


  public CoreOfflineMapCapabilities() {
  }


  public boolean hasErrors () {

    return CoreOfflineMapCapabilities.nativeGetHasErrors(this.getHandle());
  }

  public CoreDictionary getLayerCapabilities () {

    return CoreDictionary.fromHandle(CoreOfflineMapCapabilities.nativeGetLayerCapabilities(this.getHandle()));
  }

  public CoreDictionary getTableCapabilities () {

    return CoreDictionary.fromHandle(CoreOfflineMapCapabilities.nativeGetTableCapabilities(this.getHandle()));
  }

  public static native void nativeDestroy(long nativeHandle);

  private void dispose() {

    // compareAndSet lets only one call destroy the native object, and the handle is zeroed
    // afterwards.
    if (mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0) {
        CoreOfflineMapCapabilities.nativeDestroy(this.getHandle());
      }
      this.nativeHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from dispose are printed to standard error instead of propagating, and
    // super.finalize still runs.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapCapabilities.\n" +
              e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
