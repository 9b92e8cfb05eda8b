/*
 * Holds a native OGC feature collection info handle and manages only its lifetime: fromHandle
 * adopts a nonzero handle and returns null for 0, and dispose destroys it at most once, with
 * finalize as a fallback.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: the information of an OGC feature collection.
 */
public class CoreOGCFeatureCollectionInfo {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  /**
   * Public and static, so it takes a raw handle with no wrapper; only dispose guards against a
   * second destroy.
   */
  public static native void nativeDestroy(long handle);

  protected CoreOGCFeatureCollectionInfo() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreOGCFeatureCollectionInfo fromHandle(long handle) {
    CoreOGCFeatureCollectionInfo object = null;
    if (handle != 0) {
      object = new CoreOGCFeatureCollectionInfo();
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
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      // Only Exception is caught; the message and stack trace go to standard error and
      // finalization continues.
      System.err.println("Error - exception thrown in finalizer of CoreOGCFeatureCollectionInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
