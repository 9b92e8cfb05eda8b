/*
 * Wraps a native utility trace function output and reads its function and result from native code,
 * wrapping them through CoreUtilityTraceFunction.fromHandle and CoreElement.fromHandle on every
 * call. The wrapper owns its handle: dispose or the finalizer destroys it once, after which the
 * getters pass 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: a function output of a utility trace.
 */
public class CoreUtilityTraceFunctionOutput {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreUtilityTraceFunctionOutput() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreUtilityTraceFunctionOutput fromHandle(long handle) {
    CoreUtilityTraceFunctionOutput object = null;
    if (handle != 0) {
      object = new CoreUtilityTraceFunctionOutput();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      // Skipping nativeDestroy for 0 covers wrappers whose handle was never set.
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunctionOutput.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetFunction(long handle);

  private static native long nativeGetResult(long handle);

  public CoreElement getResult() {
    // Each call wraps a newly read handle, so results from two calls are separate wrappers.
    return CoreElement.fromHandle(nativeGetResult(getHandle()));
  }

  public CoreUtilityTraceFunction getFunction() {
    // Like getResult, nothing is cached; the function is read from native code on every call.
    return CoreUtilityTraceFunction.fromHandle(nativeGetFunction(getHandle()));
  }
}
