package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java-side owner of a native array builder: elements are copied in one by one and build() hands out the array.
 */
public class CoreArrayBuilder {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long nativeHandle;

  private static native void nativeAdd(long nativeHandle, long element);

  private static native long nativeBuild(long nativeHandle);

  public static native void nativeDestroy(long nativeHandle);

  /**
   * Wraps a native array builder handle and takes ownership of it; zero gives null.
   */
  public static CoreArrayBuilder fromHandle(long handle) {
    CoreArrayBuilder obj = null;
    if (handle != 0) {
      obj = new CoreArrayBuilder();
      obj.nativeHandle = handle;
    }
    return obj;
  }

  public long getHandle() {
    return nativeHandle;
  }

  /**
   * Adds a copy of the element.
   */
  public void add(CoreElement element) {
    nativeAdd(getHandle(), element != null ? element.getHandle() : 0);
  }

  public CoreArray build() {
    return CoreArray.fromHandle(nativeBuild(getHandle()));
  }

  public void dispose() {
    release();
  }

  private void release() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreArrayBuilder.nativeDestroy(getHandle());
      }
      nativeHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      release();
    } finally {
      super.finalize();
    }
  }
}
