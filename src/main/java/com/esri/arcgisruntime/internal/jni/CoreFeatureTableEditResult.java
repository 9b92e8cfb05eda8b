/*
 * Wraps a native object that holds the edit results of one feature table and returns the table and
 * a vector of results as wrapped native handles. Instances come from fromHandle, and the getters
 * read through getHandle. dispose frees the native object once, with the finalizer as a fallback.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: the edit results of one feature table.
 */
public class CoreFeatureTableEditResult {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Guards dispose so that nativeDestroy runs at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  private static native long nativeGetEditResults(long handle);

  private static native long nativeGetTable(long handle);

  protected CoreFeatureTableEditResult() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreFeatureTableEditResult fromHandle(long handle) {
    CoreFeatureTableEditResult object = null;
    if (handle != 0) {
      object = new CoreFeatureTableEditResult();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public CoreVector getEditResults() {
    // CoreVector.fromHandle wraps the returned vector handle; the element type is not fixed here.
    return CoreVector.fromHandle(nativeGetEditResults(getHandle()));
  }

  public CoreFeatureTable getTable() {
    // CoreFeatureTable.fromHandle wraps the returned table handle.
    return CoreFeatureTable.fromHandle(nativeGetTable(getHandle()));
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
  @SuppressWarnings("removal")
  public void finalize() throws Throwable {
    try {
      // Exceptions are printed and swallowed, so super.finalize below always runs.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureTableEditResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
