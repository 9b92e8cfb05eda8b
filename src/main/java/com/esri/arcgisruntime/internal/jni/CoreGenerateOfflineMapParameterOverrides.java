/*
 * Wraps a native handle to the per-layer overrides of offline map generation and exposes five of
 * its collections as wrapper objects. fromHandle creates each instance and gives it its handle,
 * and every getter passes that handle to a native accessor and wraps the handle that comes back in
 * a CoreDictionary or CoreArray. The wrapper owns its handle. dispose destroys the native object
 * once and then zeroes the handle, and the finalizer calls dispose again as a fallback.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: the per-layer overrides of offline map generation.
 */
public class CoreGenerateOfflineMapParameterOverrides {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Flipped by the first dispose, so nativeDestroy runs at most once for a handle, even when
   * dispose and the finalizer race on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  /**
   * Leaves the handle at zero; fromHandle sets it straight after construction.
   */
  protected CoreGenerateOfflineMapParameterOverrides() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreGenerateOfflineMapParameterOverrides fromHandle(long handle) {
    CoreGenerateOfflineMapParameterOverrides object = null;
    // No native call is made here; the wrapper simply takes ownership, so its dispose or finalizer
    // will destroy the adopted native object.
    if (handle != 0) {
      object = new CoreGenerateOfflineMapParameterOverrides();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      // Zeroed so that getters called after dispose pass 0 rather than a destroyed handle.
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapParameterOverrides.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetExportTileCacheParameters(long handle);
  private static native long nativeGetExportVectorTilesParameters(long handle);
  private static native long nativeGetGenerateGeodatabaseParameters(long handle);
  private static native long nativeGetOnlineLayers(long handle);
  private static native long nativeGetOnlineTables(long handle);

  public CoreDictionary getExportTileCacheParameters() {
    return CoreDictionary.fromHandle(nativeGetExportTileCacheParameters(getHandle()));
  }

  public CoreDictionary getExportVectorTilesParameters() {
    return CoreDictionary.fromHandle(nativeGetExportVectorTilesParameters(getHandle()));
  }

  public CoreDictionary getGenerateGeodatabaseParameters() {
    return CoreDictionary.fromHandle(nativeGetGenerateGeodatabaseParameters(getHandle()));
  }

  public CoreArray getOnlineLayers() {
    return CoreArray.fromHandle(nativeGetOnlineLayers(getHandle()));
  }

  public CoreArray getOnlineTables() {
    return CoreArray.fromHandle(nativeGetOnlineTables(getHandle()));
  }
}
