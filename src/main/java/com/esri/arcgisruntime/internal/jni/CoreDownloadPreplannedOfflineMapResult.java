/*
 * Wraps the native result of downloading a preplanned offline map behind a long handle. It exposes
 * the offline map, its mobile map package, an error flag and per-layer and per-table error
 * dictionaries, each read through a static native method. fromHandle adopts a native handle, and
 * finalize destroys it once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDownloadPreplannedOfflineMapResult {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreDownloadPreplannedOfflineMapResult fromHandle(long handle) {

    CoreDownloadPreplannedOfflineMapResult ret = null;
    // A 0 handle returns null instead of a wrapper.
    if(0 != handle) {
      // The default constructor leaves handle at 0, so the destroy check below is skipped and the
      // given handle is simply adopted.
      ret = new CoreDownloadPreplannedOfflineMapResult();
      if(0 != ret.handle) {
        nativeDestroy(ret.handle);
      }
      ret.handle = handle;
    }
    return ret;
  }

  public long getHandle() {
    return handle;
  }

  public boolean getHasErrors() {

    return nativeGetHasErrors(getHandle());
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

  @Override
  public void finalize()throws Throwable
  {
    try {
      dispose();
    } catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDownloadPreplannedOfflineMapResult.\n" + e.getMessage());
            e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public CoreDictionary getTableErrors() {

    return CoreDictionary.fromHandle(nativeGetTableErrors(getHandle()));
  }

  private void dispose() {
    // Only the first call passes this test, so nativeDestroy runs at most once.
    if(mDisposed.compareAndSet(false, true)) {
      if(0 != getHandle()) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  public static native void nativeDestroy(long ptr);

  private static native boolean nativeGetHasErrors(long ptr);

  private static native long nativeGetLayerErrors(long ptr);

  private static native long nativeGetMobileMapPackage(long ptr);

  private static native long nativeGetOfflineMap(long ptr);

  private static native long nativeGetTableErrors(long ptr);

  private static native boolean nativeHasErrors(long handle);

  /**
   * Reads the flag through nativeHasErrors, a native entry point separate from the one
   * getHasErrors uses.
   */
  public boolean hasErrors() {
    return nativeHasErrors(getHandle());
  }
}
