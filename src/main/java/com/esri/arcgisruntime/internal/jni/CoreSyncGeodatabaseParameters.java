/*
 * Holds sync-geodatabase settings in a native object. The public constructor creates that object
 * and fromHandle adopts an existing one. Each getter and setter forwards the handle to a native
 * call, converting SyncDirection to and from its int value. The native object is destroyed once,
 * when finalize runs dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSyncGeodatabaseParameters {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static CoreSyncGeodatabaseParameters fromHandle(long handle) {
    CoreSyncGeodatabaseParameters wrapper = null;
    if (handle != 0) {
      wrapper = new CoreSyncGeodatabaseParameters();
      // The constructor has already created a native object, so fromHandle destroys it before
      // adopting the given handle; without this the freshly created object would be left with no
      // owner.
      if (wrapper.handle != 0)
        nativeDestroy(wrapper.handle);
      wrapper.handle = handle;
    }
    return wrapper;
  }

  public CoreSyncGeodatabaseParameters() {
    // Each instance built this way owns a new native parameters object.
    handle = nativeCreate();
  }

  private static native long nativeCreate();

  public static native void nativeDestroy(long instance);

  public SyncDirection getSyncDirection() {
    // The native int is mapped back to an enum constant with SyncDirection.fromValue.
    return SyncDirection.fromValue(nativeGetGeodatabaseSyncDirection(this.getHandle()));
  }

  private static native int  nativeGetGeodatabaseSyncDirection(long instance);

  public boolean getKeepGeodatabaseDeltas() {
    // Reads through nativeGetKeepGeodatabaseDeltas, a separate native entry from the one
    // isKeepGeodatabaseDeltas uses.
    return nativeGetKeepGeodatabaseDeltas(this.getHandle());
  }

  private static native boolean  nativeGetKeepGeodatabaseDeltas(long instance);

  public CoreVector getLayerOptions() {
    return CoreVector.fromHandle(nativeGetLayerOptions(this.getHandle()));
  }

  private static native long  nativeGetLayerOptions(long instance);

  public boolean getRollbackOnFailure() {
    return nativeGetRollbackOnFailure(this.getHandle());
  }

  private static native boolean  nativeGetRollbackOnFailure(long instance);

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions from dispose are printed, not thrown, so super.finalize still runs.
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSyncGeodatabaseParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void dispose()
  {
    // Only the first call destroys the handle; later calls find the flag already set and do
    // nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0)
        nativeDestroy(this.getHandle());
      handle = 0;
    }
  }

  public long getHandle() {
    return handle;
  }

  public void setKeepGeodatabaseDeltas(boolean keepGeodatabaseDeltas) {
    nativeSetKeepGeodatabaseDeltas(this.getHandle(), keepGeodatabaseDeltas);
  }

  private static native void nativeSetKeepGeodatabaseDeltas(long instance, boolean value);

  public void setRollbackOnFailure(boolean rollbackOnFailure) {
    nativeSetRollbackOnFailure(this.getHandle(), rollbackOnFailure);
  }

  private static native void nativeSetRollbackOnFailure(long instance, boolean value);

  public void setSyncDirection(SyncDirection syncDirection) {
    // syncDirection must be non-null; null throws NullPointerException before the native setter is
    // reached.
    nativeSetGeodatabaseSyncDirection(this.getHandle(), syncDirection.getValue());
  }

  private static native void nativeSetGeodatabaseSyncDirection(long instance, int value);

  private static native boolean nativeIsKeepGeodatabaseDeltas(long handle);
  private static native boolean nativeIsRollbackOnFailure(long handle);

  public boolean isKeepGeodatabaseDeltas() {
    return nativeIsKeepGeodatabaseDeltas(getHandle());
  }

  public boolean isRollbackOnFailure() {
    return nativeIsRollbackOnFailure(getHandle());
  }
}
