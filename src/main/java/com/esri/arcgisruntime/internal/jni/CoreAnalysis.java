/*
 * Exposes a native analysis object through its handle. Visibility reads and writes go straight to
 * native calls, the instance id is fetched once and cached as the object's long value, and
 * finalize destroys the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAnalysis implements LongProvider {
  private volatile Long mInstanceId;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long nativeHandle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native boolean nativeGetIsVisible(long handle);

  private static native void nativeSetIsVisible(long handle, boolean value);

  public long getHandle() {
    return nativeHandle;
  }

  @Override
  public Long getLongValue() {
    // The id is loaded lazily. mInstanceId is volatile, so a value stored by one thread is seen by
    // others, though two threads arriving first may both call native code.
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
      System.err.println("Error - exception thrown in finalizer of CoreAnalysis.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
