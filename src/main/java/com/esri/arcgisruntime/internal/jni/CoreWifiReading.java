/*
 * Wraps a native Wi-Fi reading through a long handle: the public constructor creates the native
 * object, fromHandle adopts an existing one, and dispose or the finalizer frees it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: one Wi-Fi reading of an indoors positioning scan.
 */
public class CoreWifiReading {

  static {
    // Initializes the runtime before any native method of this class can run.
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreWifiReading() {
  }

  public CoreWifiReading(long bssid, int level) {
    handle = nativeCreateWithBSSIDAndLevel(bssid, level);
  }

  private static native long nativeCreateWithBSSIDAndLevel(long bssid, int level);

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreWifiReading fromHandle(long handle) {
    CoreWifiReading object = null;
    if (handle != 0) {
      object = new CoreWifiReading();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    // Only the first caller wins the flag, so a repeated or concurrent dispose never destroys
    // twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      // Afterwards getHandle returns 0.
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWifiReading.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
