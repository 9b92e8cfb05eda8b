/*
 * Owns a native contingent values result and exposes it in two shapes: one array from
 * getContingentValuesAllGroups and one dictionary from getContingentValuesByFieldGroup. Each call
 * wraps a freshly returned handle. The object comes from fromHandle and is freed at most once by
 * dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: the contingent values found for a field.
 */
public class CoreContingentValuesResult {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreContingentValuesResult() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreContingentValuesResult fromHandle(long handle) {
    CoreContingentValuesResult object = null;
    if (handle != 0) {
      object = new CoreContingentValuesResult();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    // compareAndSet lets one caller free the native result, and every later call does nothing.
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
      System.err.println("Error - exception thrown in finalizer of CoreContingentValuesResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetContingentValuesAllGroups(long handle);

  public CoreArray getContingentValuesAllGroups() {
    // Each call asks native code again and returns a new wrapper; nothing is cached on the Java
    // side.
    return CoreArray.fromHandle(nativeGetContingentValuesAllGroups(getHandle()));
  }

  private static native long nativeGetContingentValuesByFieldGroup(long handle);

  public CoreDictionary getContingentValuesByFieldGroup() {
    return CoreDictionary.fromHandle(nativeGetContingentValuesByFieldGroup(getHandle()));
  }
}
