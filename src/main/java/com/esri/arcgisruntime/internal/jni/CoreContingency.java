/*
 * Owns a native contingency and reads its subtype, its values dictionary and its retired flag
 * through static native calls on the stored handle. Instances come from fromHandle, since the
 * constructor is protected. The native object is freed at most once, by dispose or by the
 * finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: a contingency of a contingent values definition.
 */
public class CoreContingency {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  /**
   * Leaves handle at zero for fromHandle to fill in.
   */
  protected CoreContingency() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreContingency fromHandle(long handle) {
    CoreContingency object = null;
    if (handle != 0) {
      object = new CoreContingency();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    // Only the first call gets past compareAndSet and frees the handle.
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
      System.err.println("Error - exception thrown in finalizer of CoreContingency.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetSubtype(long handle);
  private static native long nativeGetValues(long handle);
  private static native boolean nativeIsRetired(long handle);

  public CoreFeatureSubtype getSubtype() {
    // The object getters wrap returned handles with the fromHandle of their types.
    return CoreFeatureSubtype.fromHandle(nativeGetSubtype(getHandle()));
  }

  public CoreDictionary getValues() {
    return CoreDictionary.fromHandle(nativeGetValues(getHandle()));
  }

  public boolean isRetired() {
    return nativeIsRetired(getHandle());
  }
}
