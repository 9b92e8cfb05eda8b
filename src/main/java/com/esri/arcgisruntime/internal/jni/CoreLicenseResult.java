/*
 * Holds the native handle of a licence-setting result and manages its lifetime. fromHandle adopts
 * a nonzero handle and returns null for zero; dispose destroys the handle once, and finalize falls
 * back to dispose when the wrapper is collected.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: the result of setting the runtime licence.
 */
public class CoreLicenseResult {

  static {
    // Class initialization sets up the runtime environment before any native method here is
    // called.
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreLicenseResult() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreLicenseResult fromHandle(long handle) {
    CoreLicenseResult object = null;
    if (handle != 0) {
      object = new CoreLicenseResult();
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
      // Zeroing the handle after destruction means getHandle reports 0 instead of the freed value.
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLicenseResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // super.finalize sits in finally, so it runs even when dispose throws.
      super.finalize();
    }
  }
}
