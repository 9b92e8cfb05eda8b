/*
 * Wraps a native distance, a numeric value paired with a linear unit, behind a handle. close and
 * the finalizer both go through dispose, so the native object is freed once, whichever of them
 * runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDistance {
  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * A zero handle yields null. Otherwise the wrapper stores the handle, after destroying any
   * handle the constructor set.
   */
  public static CoreDistance fromHandle(long nativeHandle) {
    CoreDistance obj = null;
    if( nativeHandle != 0 ) {
      obj = new CoreDistance();
      if (obj.handle != 0) {
        nativeDestroy(obj.handle);
      }
      obj.handle = nativeHandle;
    }
    return obj;
  }
  public void close() {
    // After close, the handle is 0, so later getters pass 0 to native and the finalizer does
    // nothing more.
    dispose();
  }
  public static native void nativeDestroy(long pNative);
  private static native long nativeGetUnit(long pNative);
  private static native double nativeGetValue(long pNative);
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if( getHandle() != 0 ) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
  public long getHandle() {
    return handle;
  }
  public CoreLinearUnit getUnit() {
    // Each call builds a new CoreLinearUnit wrapper from the returned unit handle.
    return CoreLinearUnit.fromHandle(nativeGetUnit(getHandle()));
  }
  public double getValue() {
    return nativeGetValue(getHandle());
  }
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDistance.\n" +
        e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
