/*
 * Wraps a native editor tracking settings object and reads six boolean flags through static native
 * getters, each given the current handle. Instances come from fromHandle; each flag is read from
 * the native object on every call, and nothing is cached in Java. dispose destroys the native
 * object once and zeroes the handle, and the finalizer calls dispose for objects that were never
 * disposed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: the editor tracking settings of a feature service layer.
 */
public class CoreEditorTrackingInfo {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Ensures the native destroy runs at most once across dispose and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  private static native boolean nativeGetAllowAnonymousToDelete(long handle);

  private static native boolean nativeGetAllowAnonymousToUpdate(long handle);

  private static native boolean nativeGetAllowOthersToDelete(long handle);

  private static native boolean nativeGetAllowOthersToUpdate(long handle);

  private static native boolean nativeGetEditorTrackingEnabled(long handle);

  private static native boolean nativeGetOwnershipBasedAccessControlEnabled(long handle);

  /**
   * Protected, so instances come from fromHandle or subclasses; the handle stays zero until
   * fromHandle sets it.
   */
  protected CoreEditorTrackingInfo() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreEditorTrackingInfo fromHandle(long handle) {
    CoreEditorTrackingInfo object = null;
    if (handle != 0) {
      object = new CoreEditorTrackingInfo();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public boolean getAllowAnonymousToDelete() {
    // Goes to the native object on each call, as do the other flag getters below.
    return nativeGetAllowAnonymousToDelete(getHandle());
  }

  public boolean getAllowAnonymousToUpdate() {
    return nativeGetAllowAnonymousToUpdate(getHandle());
  }

  public boolean getAllowOthersToDelete() {
    return nativeGetAllowOthersToDelete(getHandle());
  }

  public boolean getAllowOthersToUpdate() {
    return nativeGetAllowOthersToUpdate(getHandle());
  }

  public boolean getEditorTrackingEnabled() {
    return nativeGetEditorTrackingEnabled(getHandle());
  }

  public boolean getOwnershipBasedAccessControlEnabled() {
    return nativeGetOwnershipBasedAccessControlEnabled(getHandle());
  }

  public void dispose() {
    // Only the first caller passes this check; later calls return at once.
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      // Zeroed even when it was already zero, so getters after disposal pass zero.
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are printed, not rethrown, and super.finalize still runs.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreEditorTrackingInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
