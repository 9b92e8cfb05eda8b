package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of the native parameters of an offline map generation.
 */
public class CoreGenerateOfflineMapParameters {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native long nativeCreate();

  private static native long nativeCreateWithAreaOfInterest(long areaOfInterest, double minScale, double maxScale);

  public static native void nativeDestroy(long handle);

  public CoreGenerateOfflineMapParameters() {
    handle = nativeCreate();
  }

  public CoreGenerateOfflineMapParameters(CoreGeometry areaOfInterest, double minScale, double maxScale) {
    handle = nativeCreateWithAreaOfInterest(areaOfInterest != null ? areaOfInterest.getHandle() : 0, minScale, maxScale);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreGenerateOfflineMapParameters fromHandle(long handle) {
    CoreGenerateOfflineMapParameters object = null;
    if (handle != 0) {
      object = new CoreGenerateOfflineMapParameters();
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
      System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
