/*
 * Base wrapper for native colors. fromHandle reads the native object type and builds the matching
 * subclass wrapper, and the finalizer destroys the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/** Colors based on various color models. */

public class CoreColor {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Wraps a native handle in the subclass matching its native object type. */
  public static CoreColor fromHandle(long _handle) {
    CoreColor returnValue = null;
    if (_handle != 0) {
      // The type is read from native code before any wrapper is built, so the switch decides which
      // class takes the handle.
      ColorType objectType = ColorType.fromValue(nativeGetObjectType(_handle));
      switch (objectType) {
        case RGBCOLOR:
          return CoreRGBColor.fromHandle(_handle);
        default:
          throw new UnsupportedOperationException(
                  "Unable to create Java wrapper for handle of type: " + objectType.toString());
      }
    }
    return returnValue;
  }

  private static native int nativeGetObjectType(long handle);

  public static native void nativeDestroy(long handle);


  public long getHandle() {
    return handle;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err
        .println("Error - exception thrown in finalizer of CoreColor.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Runs once. The handle is destroyed if it is non-zero and then set to 0.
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
