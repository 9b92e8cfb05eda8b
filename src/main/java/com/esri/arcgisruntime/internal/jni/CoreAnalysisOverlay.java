/*
 * Wraps a native analysis overlay that is either created fresh or adopts an existing handle
 * through fromHandle. It exposes its analyses as a CoreVector, passes visibility to native calls
 * and caches the native instance id on first request. Disposal runs once, from finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAnalysisOverlay implements LongProvider {
  private volatile Long mInstanceId;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native long nativeCreate();

  protected long nativeHandle;

  public CoreAnalysisOverlay() {
    nativeHandle = nativeCreate();
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetAnalyses(long handle);

  public CoreVector getAnalyses() {
    // Wraps whatever vector handle native code returns through CoreVector.fromHandle.
    return CoreVector.fromHandle(nativeGetAnalyses(getHandle()));
  }

  private static native long nativeGetInstanceId(long handle);

  private static native boolean nativeGetIsVisible(long handle);

  private static native void nativeSetIsVisible(long handle, boolean value);

  public long getHandle() {
    return nativeHandle;
  }

  @Override
  public Long getLongValue() {
    if (mInstanceId == null) {
      mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
    }

    return mInstanceId;
  }

  public boolean isVisible() {
    return nativeGetIsVisible(getHandle());
  }

  public void setVisible(boolean value) {
    nativeSetIsVisible(getHandle(), value);
  }

  /**
   * A zero handle yields null. Otherwise the public constructor first creates a native overlay,
   * which is destroyed right away so it does not leak. The object then takes ownership of aHandle,
   * which its finalizer will destroy.
   */
  public static CoreAnalysisOverlay fromHandle(long aHandle) {
    CoreAnalysisOverlay localManagedObject = null;
    if (aHandle != 0) {
      localManagedObject = new CoreAnalysisOverlay();
      if (localManagedObject.nativeHandle != 0) {
        nativeDestroy(localManagedObject.nativeHandle);
      }

      localManagedObject.nativeHandle = aHandle;
    }

    return localManagedObject;
  }

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      nativeHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreAnalysisOverlay.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
