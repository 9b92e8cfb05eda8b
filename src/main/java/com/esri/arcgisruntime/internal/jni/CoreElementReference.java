package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java-side owner of a native reference to an element, through which a callback hands a value
 * back to the core.
 */
public class CoreElementReference {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long nativeHandle;

  private static native long nativeGetElement(long nativeHandle);

  private static native void nativeSetElement(long nativeHandle, long element);

  /**
   * Wraps a native element reference handle and takes ownership of it; zero gives null.
   */
  public static CoreElementReference fromHandle(long handle) {
    CoreElementReference obj = null;
    if (handle != 0) {
      obj = new CoreElementReference();
      obj.nativeHandle = handle;
    }
    return obj;
  }

  public long getHandle() {
    return nativeHandle;
  }

  public CoreElement getElement() {
    return CoreElement.fromHandle(nativeGetElement(getHandle()));
  }

  /**
   * The core keeps its own copy of the element, so the caller still disposes it.
   */
  public void setElement(CoreElement element) {
    nativeSetElement(getHandle(), element != null ? element.getHandle() : 0);
  }

  public void dispose() {
    release();
  }

  private void release() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreElementReference.nativeDestroy(getHandle());
      }
      nativeHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      release();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreElementReference.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long nativeHandle);

  public CoreElement getValue() {
    return getElement();
  }

  public void setValue(CoreElement element) {
    setElement(element);
  }
}
