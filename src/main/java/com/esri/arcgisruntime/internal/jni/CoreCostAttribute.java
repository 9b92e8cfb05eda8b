/*
 * Wraps a native cost attribute, exposing its parameter values as a CoreDictionary wrapper and its
 * unit as a MeasureUnit. The wrapper owns the handle and destroys it once when finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreCostAttribute {

  protected long nativeHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for 0; otherwise the fresh wrapper, whose handle starts at 0, takes over the
   * given handle.
   */
  public static CoreCostAttribute fromHandle(long handle) {
    CoreCostAttribute instance = null;
    if (handle != 0) {
      instance = new CoreCostAttribute();
      if (instance.nativeHandle != 0) {
        nativeDestroy(instance.nativeHandle);
      }
      instance.nativeHandle = handle;
    }
    return instance;
  }

  public CoreDictionary getParameterValues() {
    long handle = nativeGetParameterValues(getHandle());
    CoreDictionary goObj = CoreDictionary.fromHandle(handle);
    return goObj;
  }

  private static native long nativeGetParameterValues(long handle);

  public MeasureUnit getUnit() {
    int rawValue = nativeGetUnit(getHandle());
    return MeasureUnit.fromValue(rawValue);
  }

  private static native int nativeGetUnit(long handle);

  private void dispose() {
    // The flag makes a second dispose a no-op, so the handle cannot be destroyed twice.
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

  /**
   * Exceptions from dispose are reported on standard error and swallowed, and the superclass
   * finalizer always runs.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    }
    catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreCostAttribute.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }

}
