package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper owning one native geoprocessing result; zero in a means no native object.
 */
public class CoreGeoprocessingResult {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  private static native long nativeGetMapImageLayer(long handle);

  private static native long nativeGetOutputs(long handle);

  public CoreGeoprocessingResult() {
  }

  // Native handle of this result.
  public long getHandle() {
    return this.handle;
  }

  // Map image layer of the result.
  public CoreArcGISMapImageLayer getMapImageLayer() {
    // Each call wraps a fresh handle, so a null return means the result has no map image layer.
    return CoreArcGISMapImageLayer.fromHandle(nativeGetMapImageLayer(this.getHandle()));
  }

  // Output parameters.
  public CoreDictionary getOutputs() {
    return CoreDictionary.fromHandle(nativeGetOutputs(this.getHandle()));
  }

  // Wraps an existing native handle; a zero handle yields null.
  public static CoreGeoprocessingResult fromHandle(long handle) {
    CoreGeoprocessingResult coreGeoprocessingResult = null;
    if (handle != 0L) {
      coreGeoprocessingResult = new CoreGeoprocessingResult();
      // The no-argument constructor leaves the handle at zero, so nothing is destroyed before the handle is
      // adopted.
      if (coreGeoprocessingResult.handle != 0L) {
        nativeDestroy(coreGeoprocessingResult.handle);
      }
      coreGeoprocessingResult.handle = handle;
    }
    return coreGeoprocessingResult;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  // Releases the native object once.
  private void dispose() {
    // compareAndSet makes release run once; later calls do nothing.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }
      // Clearing the handle prevents a second destroy of the same native pointer.
      this.handle = 0L;
    }
  }

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
}
