/*
 * Wraps a native device handle: createOGL obtains one from native code and adopts it through
 * fromHandle, which returns null for a zero handle. dispose releases the native object once and
 * clears the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDevice {
  private final AtomicBoolean mDisposed = new AtomicBoolean();
  protected long handle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static CoreDevice fromHandle(long handle) {
    CoreDevice instance = null;

    if (handle != 0) {
      instance = new CoreDevice();

      if (instance.handle != 0) {
        nativeDestroy(instance.handle);
      }

      instance.handle = handle;
    }

    return instance;
  }

  private static native long nativeCreateOGL();

  public static native void nativeDestroy(long handle);

  public static CoreDevice createOGL() {
    return CoreDevice.fromHandle(nativeCreateOGL());
  }

  public long getHandle() {
    return handle;
  }

  private void release() {
    // Only the first call destroys the native object; later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  public void dispose() {
    release();
  }
}
