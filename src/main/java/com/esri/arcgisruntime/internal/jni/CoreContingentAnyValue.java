package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: the contingent value that allows any value.
 */
public class CoreContingentAnyValue {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreContingentAnyValue() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreContingentAnyValue fromHandle(long handle) {
    CoreContingentAnyValue object = null;
    if (handle != 0) {
      object = new CoreContingentAnyValue();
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
      System.err.println("Error - exception thrown in finalizer of CoreContingentAnyValue.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
