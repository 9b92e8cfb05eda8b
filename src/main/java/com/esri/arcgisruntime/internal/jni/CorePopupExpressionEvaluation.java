/*
 * Wraps a native popup expression evaluation and exposes its value, error and expression. Each
 * getter reads a handle from native code and wraps it on every call through the matching
 * fromHandle. The wrapper owns its handle: dispose or the finalizer destroys it once, and getters
 * called afterwards pass handle 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: the result of a popup expression evaluation.
 */
public class CorePopupExpressionEvaluation {

  static {
    // Runs when the class is first initialized, so the runtime environment is set up before any
    // native method here is called.
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CorePopupExpressionEvaluation() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CorePopupExpressionEvaluation fromHandle(long handle) {
    CorePopupExpressionEvaluation object = null;
    if (handle != 0) {
      object = new CorePopupExpressionEvaluation();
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
      // Exceptions are caught and printed so a failure in nativeDestroy does not escape the
      // finalizer; super.finalize still runs in the finally block.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupExpressionEvaluation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetError(long handle);
  private static native long nativeGetPopupExpression(long handle);

  public CoreError getError() {
    // Each call wraps the handle anew through CoreError.fromHandle; nothing is cached on this
    // object.
    return CoreError.fromHandle(nativeGetError(getHandle()));
  }

  private static native long nativeGetValue(long handle);

  public CoreElement getValue() {
    return CoreElement.fromHandle(nativeGetValue(getHandle()));
  }

  public CorePopupExpression getPopupExpression() {
    return CorePopupExpression.fromHandle(nativeGetPopupExpression(getHandle()));
  }
}
