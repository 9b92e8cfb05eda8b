/*
 * Wraps a native per-layer sync option that pairs a layer id with a SyncDirection. Each
 * constructor creates a native object, using defaults, an id, or an id plus a direction. Getters
 * and setters forward the handle to native calls, and clone returns a second wrapper with its own
 * handle. The native object is destroyed once, through finalize and dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSyncLayerOption {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static CoreSyncLayerOption fromHandle(long handle) {
    CoreSyncLayerOption wrapper = null;
    if (handle != 0) {
      wrapper = new CoreSyncLayerOption();
      // The constructor has already created a native object, so it is destroyed here before the
      // supplied handle replaces it.
      if (wrapper.handle != 0)
        nativeDestroy(wrapper.handle);
      wrapper.handle = handle;
    }
    return wrapper;
  }

  public CoreSyncLayerOption() {
    handle = nativeCreate();
  }

  private static native long nativeCreate();

  public CoreSyncLayerOption(long layerId) {
    // Creates a native option for the given layer id, leaving the sync direction to the native
    // side.
    handle = nativeCreateWithLayerId(layerId);
  }

  private static native long nativeCreateWithLayerId(long layerId);

  public CoreSyncLayerOption(long layerId, SyncDirection syncDirection) {
    // syncDirection must be non-null; null throws NullPointerException, and no native object is
    // created.
    handle = nativeCreateWithLayerIdSyncDirection(layerId, syncDirection.getValue());
  }

  private static native long nativeCreateWithLayerIdSyncDirection(long layerId, int syncDirection);

  public static native void nativeDestroy(long instance);

  @Override
  public void finalize() throws Throwable {
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSyncLayerOption.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void dispose()
  {
    if (mDisposed.compareAndSet(false, true)) {
      // dispose runs its body once, guarded by the compareAndSet flag, and skips the native
      // destroy when handle is already 0.
      if (this.getHandle() != 0)
        nativeDestroy(this.getHandle());
      handle = 0;
    }
  }

  public long getHandle()
  {
    return handle;
  }

  public long getLayerId() {
    return nativeGetLayerId(this.getHandle());
  }

  private static native long nativeGetLayerId(long instance);

  public SyncDirection getSyncDirection() {
    // The native int is mapped back to an enum constant with SyncDirection.fromValue.
    return SyncDirection.fromValue(nativeGetSyncDirection(this.getHandle()));
  }

  private static native int nativeGetSyncDirection(long instance);

  public void setLayerId(long layerId) {
    nativeSetLayerId(this.getHandle(), layerId);
  }

  private static native void nativeSetLayerId(long instance, long layerId);

  public void setSyncDirection(SyncDirection syncDirection) {
    nativeSetSyncDirection(this.getHandle(), syncDirection.getValue());
  }

  private static native void nativeSetSyncDirection(long instance, int syncDirection);

  private static native long nativeClone(long handle);

  @Override
  public CoreSyncLayerOption clone() {
    // Wraps the handle returned by nativeClone in a new wrapper, which owns it and destroys it
    // separately from this one.
    return CoreSyncLayerOption.fromHandle(nativeClone(this.getHandle()));
  }
}
