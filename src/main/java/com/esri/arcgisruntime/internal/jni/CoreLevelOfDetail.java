/*
 * Wraps a native level of detail by its handle: an int level and double resolution and scale. The
 * public constructor creates the native object from these three values, fromHandle adopts an
 * existing handle, and each getter reads its value from native code on every call; dispose and
 * finalize release the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native level of detail of a tiling scheme: its level, resolution and scale.
 */
public class CoreLevelOfDetail {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native int nativeGetLevel(long handle);

  private static native double nativeGetResolution(long handle);

  private static native double nativeGetScale(long handle);

  private static native long nativeCreateWith(int level, double resolution, double scale);

  public static native void nativeDestroy(long handle);

  protected CoreLevelOfDetail() {
  }

  public CoreLevelOfDetail(int level, double resolution, double scale) {
    // Values go to native code as given; this constructor applies no range check to level,
    // resolution or scale.
    handle = nativeCreateWith(level, resolution, scale);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreLevelOfDetail fromHandle(long handle) {
    CoreLevelOfDetail object = null;
    if (handle != 0) {
      object = new CoreLevelOfDetail();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public int getLevel() {
    return nativeGetLevel(getHandle());
  }

  public double getResolution() {
    return nativeGetResolution(getHandle());
  }

  public double getScale() {
    return nativeGetScale(getHandle());
  }

  public void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      // Zeroed after destroy so the wrapper holds no released pointer; later getters pass 0 to
      // native code.
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLevelOfDetail.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
