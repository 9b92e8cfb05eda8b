/*
 * Wraps the native result of a generate offline map job. fromHandle adopts a handle made by native
 * code, since the protected constructor leaves the handle empty. Each getter asks native code
 * again and wraps the returned handle as a dictionary of layer or table errors, the mobile map
 * package, or the offline map. dispose destroys the native result once and zeroes the handle, and
 * the finalizer calls dispose as a fallback.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of the native result of a generate offline map job: the offline map, its mobile map package and the
 * errors of layers and tables that could not be taken offline.
 */
public class CoreGenerateOfflineMapResult {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native long nativeGetLayerErrors(long handle);

  private static native long nativeGetMobileMapPackage(long handle);

  private static native long nativeGetOfflineMap(long handle);

  private static native long nativeGetTableErrors(long handle);

  private static native boolean nativeGetHasErrors(long handle);

  public static native void nativeDestroy(long handle);

  protected CoreGenerateOfflineMapResult() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreGenerateOfflineMapResult fromHandle(long handle) {
    CoreGenerateOfflineMapResult object = null;
    // A zero handle gives null, so callers must check for null; otherwise the new wrapper takes
    // ownership and will destroy the native result on dispose.
    if (handle != 0) {
      object = new CoreGenerateOfflineMapResult();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public CoreDictionary getLayerErrors() {
    return CoreDictionary.fromHandle(nativeGetLayerErrors(getHandle()));
  }

  public CoreMobileMapPackage getMobileMapPackage() {
    return CoreMobileMapPackage.fromHandle(nativeGetMobileMapPackage(getHandle()));
  }

  public CoreMap getOfflineMap() {
    return CoreMap.fromHandle(nativeGetOfflineMap(getHandle()));
  }

  public CoreDictionary getTableErrors() {
    return CoreDictionary.fromHandle(nativeGetTableErrors(getHandle()));
  }

  public boolean hasErrors() {
    // The flag comes straight from native code rather than from checking the two error
    // dictionaries, so no wrappers are created to answer it.
    return nativeGetHasErrors(getHandle());
  }

  public void dispose() {
    // Only the first call destroys the native object; later calls, and the finalizer, find the
    // flag already set.
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
