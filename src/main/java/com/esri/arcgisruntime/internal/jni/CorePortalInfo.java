/*
 * Wraps native portal information, either built from a JSON string by the public constructor or
 * adopted from an existing handle by fromHandle. getLicenseInfo wraps a handle read from native
 * code on each call. dispose or the finalizer destroys the owned handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of the native information of a portal, made from its JSON.
 */
public class CorePortalInfo {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native long nativeGetLicenseInfo(long handle);

  private static native long nativeCreateWithJSON(String json);

  public static native void nativeDestroy(long handle);

  protected CorePortalInfo() {
  }

  public CorePortalInfo(String json) {
    // The JSON goes to native code as is, and whatever handle native code returns is stored,
    // including 0.
    handle = nativeCreateWithJSON(json);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CorePortalInfo fromHandle(long handle) {
    CorePortalInfo object = null;
    if (handle != 0) {
      object = new CorePortalInfo();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public CoreLicenseInfo getLicenseInfo() {
    return CoreLicenseInfo.fromHandle(nativeGetLicenseInfo(getHandle()));
  }

  public void dispose() {
    // compareAndSet lets only the first caller through, so a second dispose or the later finalizer
    // call does nothing.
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
      System.err.println("Error - exception thrown in finalizer of CorePortalInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
