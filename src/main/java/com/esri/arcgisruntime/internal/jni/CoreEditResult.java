/*
 * Wraps a native edit result and exposes its error, global id, object id, completion flag and
 * operation kind through static native getters. fromHandle adopts a native handle, and the getters
 * read through getHandle. dispose frees the native object once, with the finalizer as a fallback.
 * Object references come back as long handles and are wrapped by the matching fromHandle; strings
 * come back as UTF-8 bytes.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: the result of one edit applied to a feature service.
 */
public class CoreEditResult {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Set by the first dispose, so the native object is destroyed only once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreEditResult() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreEditResult fromHandle(long handle) {
    CoreEditResult object = null;
    if (handle != 0) {
      object = new CoreEditResult();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    // Only the first call passes; the handle is then zeroed for good.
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
      System.err.println("Error - exception thrown in finalizer of CoreEditResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetError(long handle);
  private static native byte[] nativeGetGlobalId(long handle);
  private static native long nativeGetObjectId(long handle);
  private static native boolean nativeHasCompletedWithErrors(long handle);

  public CoreError getError() {
    // The native call returns a handle, which CoreError.fromHandle wraps.
    return CoreError.fromHandle(nativeGetError(getHandle()));
  }

  public String getGlobalId() {
    return toString(nativeGetGlobalId(getHandle()));
  }

  public long getObjectId() {
    // Returned as the raw native long, with no wrapping.
    return nativeGetObjectId(getHandle());
  }

  public boolean hasCompletedWithErrors() {
    return nativeHasCompletedWithErrors(getHandle());
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    // The StandardCharsets.UTF_8 form of the String constructor throws no checked exception, so no
    // catch is needed.
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static native int nativeGetOperation(long handle);

  public EditOperation getOperation() {
    // EditOperation.fromValue maps the native int code to an enum constant.
    return EditOperation.fromValue(nativeGetOperation(getHandle()));
  }
}
