/*
 * Owns a native record of one contingency constraint violation and exposes its field group and its
 * violation type. The field group arrives as a handle wrapped by CoreFieldGroup.fromHandle, and
 * the type arrives as an integer mapped by ContingencyConstraintViolationType2.fromValue. The
 * handle is adopted through fromHandle and freed at most once, from dispose or from the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: a violated contingency constraint of a feature.
 */
public class CoreContingencyConstraintViolation {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreContingencyConstraintViolation() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreContingencyConstraintViolation fromHandle(long handle) {
    CoreContingencyConstraintViolation object = null;
    if (handle != 0) {
      object = new CoreContingencyConstraintViolation();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    // The first call wins compareAndSet, so a second dispose or the later finalizer frees nothing.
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
      System.err.println("Error - exception thrown in finalizer of CoreContingencyConstraintViolation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetFieldGroup(long handle);

  public CoreFieldGroup getFieldGroup() {
    return CoreFieldGroup.fromHandle(nativeGetFieldGroup(getHandle()));
  }

  private static native int nativeGetType(long handle);

  public ContingencyConstraintViolationType2 getType() {
    // The native integer is mapped back to the enum through fromValue.
    return ContingencyConstraintViolationType2.fromValue(nativeGetType(getHandle()));
  }
}
