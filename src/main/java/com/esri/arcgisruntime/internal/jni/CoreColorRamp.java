/*
 * Wraps a native color ramp handle. createPreset asks native code for a preset ramp of a given
 * render mode and size and wraps the result, and the finalizer destroys the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** A list of colors to use for visualization. */

public class CoreColorRamp {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Wraps an existing native handle; returns null for a zero handle. */
  public static CoreColorRamp fromHandle(long _handle) {
    CoreColorRamp ramp;
    if (_handle != 0L) {
      ramp = new CoreColorRamp();
      long previousHandle = ramp.handle;
      if (previousHandle != 0L) {
        nativeDestroy(previousHandle);
      }
      ramp.handle = _handle;
    } else {
      ramp = null;
    }
    return ramp;
  }

  private static native long nativeCreateWithPresetColorRampTypeAndSize(int kind, long size);

  public static native void nativeDestroy(long handle);


  public long getHandle() {
    return handle;
  }

  /**
   * Creates a ColorRamp of a specific type and size.
   */
  public static CoreColorRamp createPreset(ElevationRenderMode type, long size) {
    long _handle = nativeCreateWithPresetColorRampTypeAndSize(type.getValue(), size);
    return fromHandle(_handle);
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err
        .println("Error - exception thrown in finalizer of CoreColorRamp.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * compareAndSet limits the destroy to one call, after which handle is 0.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
}
