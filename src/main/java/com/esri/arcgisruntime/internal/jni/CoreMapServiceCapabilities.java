/*
 * Reads three capability flags from a native map service capabilities object through its handle;
 * fromHandle adopts a native handle, and finalization calls dispose, which releases it at most
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMapServiceCapabilities {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreMapServiceCapabilities() {
  }

  public static CoreMapServiceCapabilities fromHandle(
      long handle) {

    CoreMapServiceCapabilities instance = null;

    // A zero handle yields null rather than a wrapper around no native object.
    if (handle != 0) {
      instance = new CoreMapServiceCapabilities();

      if (instance.handle != 0) {
        instance.nativeDestroy(instance.handle);
      }

      instance.handle = handle;
    }

    return instance;
  }

  private static native boolean nativeGetSupportsData(long handle);

  private static native boolean nativeGetSupportsMap(long handle);

  private static native boolean nativeGetSupportsQuery(long handle);

  public static native void nativeDestroy(long handle);

  public boolean getSupportsData() {

    return nativeGetSupportsData(getHandle());
  }

  public boolean getSupportsMap() {

    return nativeGetSupportsMap(getHandle());
  }

  public boolean getSupportsQuery() {

    return nativeGetSupportsQuery(getHandle());
  }

  public long getHandle() {

    return handle;
  }

  private void dispose() {

    // compareAndSet lets only the first call through, so the native object is never destroyed
    // twice even if dispose runs again.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Zeroing the handle means later getters pass zero rather than a freed pointer.
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from dispose are printed instead of thrown, so super.finalize still runs.
    try {
      dispose();
    } catch (Exception ex) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreMapServiceCapabilities.\n"
              + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
