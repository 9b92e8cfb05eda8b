package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: the view state of a layer in a geo view.
 */
public class CoreLayerViewState {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreLayerViewState() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreLayerViewState fromHandle(long handle) {
    CoreLayerViewState object = null;
    if (handle != 0) {
      object = new CoreLayerViewState();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLayerViewState.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetError(long handle);

  private static native int nativeGetStatus(long handle);

  /**
   * The layer's view status as bit flags.
   */
  public int getStatus() {
    return nativeGetStatus(getHandle());
  }

  public CoreError getError() {
    return CoreError.fromHandle(nativeGetError(getHandle()));
  }
}
