/*
 * Reads and writes three boolean display-category flags (base, standard and other) on a native
 * object through its handle. The get-prefixed methods at the end delegate to the is-prefixed
 * readers. Each getter and setter is a direct native call with no caching on the Java side.
 * Instances come only from fromHandle, since no constructor creates a native object. finalize
 * disposes the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCDisplayCategories {

  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);



  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for 0. The class declares no constructor, so the new instance starts with handle
   * 0 and the destroy branch does not run.
   */
  public static CoreENCDisplayCategories fromHandle(long handle) {
    CoreENCDisplayCategories instance = null;
    if (handle != 0) {
      instance = new CoreENCDisplayCategories();
      if (instance.handle != 0) {
        CoreENCDisplayCategories.nativeDestroy(instance.handle);
      }
      instance.handle = handle;
    }
    return instance;
  }

  public boolean isDisplayBase() {
    return nativeGetDisplayBase(this.getHandle());
  }

  private native static boolean nativeGetDisplayBase(long handle);

  public long getHandle() { return this.handle; }

  public boolean isOtherDisplay() {
    return nativeGetOtherDisplay(this.getHandle());
  }

  private native static boolean nativeGetOtherDisplay(long handle);

  public boolean isStandardDisplay() {
    return nativeGetStandardDisplay(this.getHandle());
  }

  private native static boolean nativeGetStandardDisplay(long handle);

  public void setDisplayBase(boolean base) {
    nativeSetDisplayBase(this.getHandle(), base);
  }

  private native static void nativeSetDisplayBase(long handle, boolean base);

  public void setOtherDisplay(boolean other) {
    nativeSetOtherDisplay(this.getHandle(), other);
  }

  private native static void nativeSetOtherDisplay(long handle, boolean other);

  public void setStandardDisplay(boolean standard) {
    nativeSetStandardDisplay(this.getHandle(), standard);
  }

  private native static void nativeSetStandardDisplay(long handle, boolean standard);

  /**
   * Guarded by compareAndSet, so the native object is destroyed at most once. The handle is zeroed
   * afterwards.
   */
  private void dispose() {
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0) {
        nativeDestroy(this.getHandle());
      }
      handle = 0;
    }
  }

  public static native void nativeDestroy(long handle);

  /**
   * Exceptions from dispose are printed, so super.finalize still runs.
   */
  @Override public void finalize() throws Throwable {
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreENCDisplayCategories.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Same result as isDisplayBase under a get-style name. The two methods below do the same for the
   * other and standard flags.
   */
  public boolean getDisplayBase() {
    return isDisplayBase();
  }

  public boolean getOtherDisplay() {
    return isOtherDisplay();
  }

  public boolean getStandardDisplay() {
    return isStandardDisplay();
  }
}
