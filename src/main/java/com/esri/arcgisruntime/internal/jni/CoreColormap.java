/*
 * Wraps a native colormap handle in a Java object that owns it. fromColors has the native layer
 * build one from a vector of colors, and fromHandle adopts a raw handle. Finalization calls
 * dispose, which destroys the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreColormap {

  protected long nativeHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for a zero handle; otherwise the new wrapper takes ownership of the handle and
   * destroys it when finalized.
   */
  public static CoreColormap fromHandle(long handle) {
    CoreColormap instance = null;
    if (handle != 0) {
      instance = new CoreColormap();
      if (instance.nativeHandle != 0) {
        nativeDestroy(instance.nativeHandle);
      }
      instance.nativeHandle = handle;
    }
    return instance;
  }

  public static CoreColormap fromColors(CoreVector colors) {
    long handle = nativeCreateWithColors(colors != null ? colors.getHandle() : 0);
    CoreColormap goObj = fromHandle(handle);
    return goObj;
  }

  private static native long nativeCreateWithColors(long colors);

  private void dispose() {
    // The compare-and-set lets the handle be destroyed at most once, and zeroing the field
    // afterwards makes getHandle return 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      nativeHandle = 0;
    }
  }

  public native static void nativeDestroy(long handle);

  public long getHandle() {
    return nativeHandle;
  }

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreColormap.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

}
