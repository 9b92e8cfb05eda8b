package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java-side owner of a native byte buffer, such as encoded image or tile data.
 */
public class CoreByteArray {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long nativeHandle;

  private static native byte[] nativeGetBytes(long nativeHandle);

  /**
   * Wraps a native byte array handle and takes ownership of it; zero gives null.
   */
  public static CoreByteArray fromHandle(long handle) {
    CoreByteArray obj = null;
    if (handle != 0) {
      obj = new CoreByteArray();
      obj.nativeHandle = handle;
    }
    return obj;
  }

  public long getHandle() {
    return nativeHandle;
  }

  /**
   * Copies the native bytes into a new Java array.
   */
  public byte[] getBytes() {
    return nativeGetBytes(getHandle());
  }

  public void dispose() {
    release();
  }

  private void release() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreByteArray.nativeDestroy(getHandle());
      }
      nativeHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      release();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreByteArray.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long nativeHandle);

  public void destroy() {
    dispose();
  }
}
