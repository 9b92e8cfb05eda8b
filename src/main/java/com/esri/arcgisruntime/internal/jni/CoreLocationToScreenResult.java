package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: a screen point and its visibility, for a location in a scene view.
 */
public class CoreLocationToScreenResult {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreLocationToScreenResult() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreLocationToScreenResult fromHandle(long handle) {
    CoreLocationToScreenResult object = null;
    if (handle != 0) {
      object = new CoreLocationToScreenResult();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  private static native double[] nativeGetScreenCoordinates(long handle);

  private static native int nativeGetVisibility(long handle);

  /**
   * The screen x and y of the location, or null when there is none.
   */
  public double[] getScreenCoordinates() {
    return nativeGetScreenCoordinates(getHandle());
  }

  public SceneLocationVisibility getVisibility() {
    return SceneLocationVisibility.fromValue(nativeGetVisibility(getHandle()));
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
      System.err.println("Error - exception thrown in finalizer of CoreLocationToScreenResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
