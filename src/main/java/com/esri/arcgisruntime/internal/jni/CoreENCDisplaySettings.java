/*
 * Wraps a native display-settings handle and hands out its mariner, text-group visibility and
 * viewing-group settings. Each is built by the matching class's fromHandle from the handle native
 * code returns. Instances come only from fromHandle. finalize disposes the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreENCDisplaySettings {

  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);



  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for 0. The default constructor leaves handle at 0, so nothing is destroyed before
   * the given handle is adopted.
   */
  public static CoreENCDisplaySettings fromHandle(long handle) {
    CoreENCDisplaySettings instance = null;
    if (handle != 0) {
      instance = new CoreENCDisplaySettings();
      if (instance.handle != 0) {
        CoreENCDisplaySettings.nativeDestroy(instance.handle);
      }
      instance.handle = handle;
    }
    return instance;
  }

  /**
   * The AtomicBoolean stops a second call from destroying the object again. The handle is zeroed
   * after destruction.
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

  private native static long nativeGetMarinerSettings(long handle);

  public long getHandle() { return this.handle; }

  public CoreENCMarinerSettings getMarinerSettings() {
    return CoreENCMarinerSettings.fromHandle(nativeGetMarinerSettings(this.getHandle()));
  }

  private native static long nativeGetTextGroupVisibilitySettings(long handle);

  public CoreENCTextGroupVisibilitySettings getTextGroupVisibilitySettings() {
    return CoreENCTextGroupVisibilitySettings.fromHandle(nativeGetTextGroupVisibilitySettings(this.getHandle()));
  }

  private native static long nativeGetViewingGroupSettings(long handle);

  public CoreENCViewingGroupSettings getViewingGroupSettings() {
    return CoreENCViewingGroupSettings.fromHandle(nativeGetViewingGroupSettings(this.getHandle()));
  }

  /**
   * Finalizer errors are printed, so super.finalize still runs.
   */
  @Override public void finalize() throws Throwable {
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreENCDisplaySettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

}
