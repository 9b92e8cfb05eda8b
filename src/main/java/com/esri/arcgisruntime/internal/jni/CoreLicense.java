/*
 * Wraps a native licence by its handle and reports its licence level; instances come only from
 * fromHandle, and dispose and finalize release the handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of the native licence the runtime runs under: its licence level.
 */
public class CoreLicense {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * 0 until fromHandle sets it, and again after dispose.
   */
  protected long handle;

  private static native int nativeGetLicenseLevel(long handle);

  public static native void nativeDestroy(long handle);

  protected CoreLicense() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreLicense fromHandle(long handle) {
    CoreLicense object = null;
    if (handle != 0) {
      object = new CoreLicense();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public CoreLicenseLevel getLicenseLevel() {
    // The native int is mapped through CoreLicenseLevel.fromValue; how an unmatched value is
    // handled depends on that enum.
    return CoreLicenseLevel.fromValue(nativeGetLicenseLevel(getHandle()));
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
      // Failures are printed, not rethrown, so finalization goes on to super.finalize.
      System.err.println("Error - exception thrown in finalizer of CoreLicense.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
