/*
 * Wraps a native geoprocessing-parameters object behind a long handle. The execution-type
 * constructor creates the native object, and fromHandle adopts a handle obtained elsewhere. Every
 * accessor forwards that handle to a static native method. Spatial references and the inputs
 * dictionary cross the boundary as handles and are wrapped again with fromHandle on the way out.
 * The wrapper owns its handle: dispose, reached only from finalize, destroys it at most once and
 * zeroes it, after which accessors pass 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoprocessingParameters {

  /**
   * Set by the first dispose call; compareAndSet on it keeps repeated or concurrent disposal from
   * destroying the handle twice.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Address of the native object. Zero means there is none, either not yet set, as after the
   * no-argument constructor, or already destroyed.
   */
  protected long handle;

  private static native int nativeGetExecutionType(long handle);

  private static native long nativeGetInputs(long handle);

  private static native long nativeGetOutputSpatialReference(long handle);

  private static native long nativeGetProcessSpatialReference(long handle);

  private static native boolean nativeGetReturnM(long handle);

  private static native boolean nativeGetReturnZ(long handle);

  private static native void nativeSetOutputSpatialReference(long handle, long spatialReferenceHandle);

  private static native void nativeSetProcessSpatialReference(long handle, long spatialReferenceHandle);

  private static native void nativeSetReturnM(long handle, boolean returnM);

  private static native void nativeSetReturnZ(long handle, boolean returnZ);

  private static native long nativeCreateWithExecutionType(int executionType);

  public static native void nativeDestroy(long handle);

  /**
   * Leaves handle at zero; fromHandle relies on this and fills the handle in afterwards.
   */
  public CoreGeoprocessingParameters() {
  }

  // Wraps an existing native handle; a zero handle yields null.
  public static CoreGeoprocessingParameters fromHandle(long handle) {
    CoreGeoprocessingParameters coreGeoprocessingParameters = null;
    if (handle != 0L) {
      coreGeoprocessingParameters = new CoreGeoprocessingParameters();
      // The no-argument constructor never sets a handle, so this branch does not run here; in
      // wrappers whose constructor allocates, it frees that allocation before the adopted handle
      // overwrites it.
      if (coreGeoprocessingParameters.handle != 0L) {
        nativeDestroy(coreGeoprocessingParameters.handle);
      }
      coreGeoprocessingParameters.handle = handle;
    }
    return coreGeoprocessingParameters;
  }

  // Native handle of these parameters.
  public long getHandle() {
    return this.handle;
  }

  // Execution type.
  public GeoprocessingExecutionType getExecutionType() {
    return GeoprocessingExecutionType.fromValue(nativeGetExecutionType(this.getHandle()));
  }

  // Input parameters.
  public CoreDictionary getInputs() {
    return CoreDictionary.fromHandle(nativeGetInputs(this.getHandle()));
  }

  // Output spatial reference.
  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.fromHandle(nativeGetOutputSpatialReference(this.getHandle()));
  }

  // Process spatial reference.
  public CoreSpatialReference getProcessSpatialReference() {
    return CoreSpatialReference.fromHandle(nativeGetProcessSpatialReference(this.getHandle()));
  }

  // Whether M values are returned.
  public boolean getReturnM() {
    return nativeGetReturnM(this.getHandle());
  }

  // Whether Z values are returned.
  public boolean getReturnZ() {
    return nativeGetReturnZ(this.getHandle());
  }

  // Sets the output spatial reference.
  public void setOutputSpatialReference(CoreSpatialReference coreSpatialReference) {
    // A null reference is sent as handle 0, which the native setter receives in place of a spatial
    // reference.
    nativeSetOutputSpatialReference(this.getHandle(), coreSpatialReference != null ? coreSpatialReference.getHandle() : 0L);
  }

  // Sets the process spatial reference.
  public void setProcessSpatialReference(CoreSpatialReference coreSpatialReference) {
    nativeSetProcessSpatialReference(this.getHandle(), coreSpatialReference != null ? coreSpatialReference.getHandle() : 0L);
  }

  // Sets whether M values are returned.
  public void setReturnM(boolean returnM) {
    nativeSetReturnM(this.getHandle(), returnM);
  }

  // Sets whether Z values are returned.
  public void setReturnZ(boolean returnZ) {
    nativeSetReturnZ(this.getHandle(), returnZ);
  }

  public CoreGeoprocessingParameters(GeoprocessingExecutionType executionType) {
    // Creates a fresh native object, passing the enum to native code as its int value from
    // getValue.
    this.handle = nativeCreateWithExecutionType(executionType.getValue());
  }

  @Override
  public void finalize() throws Throwable {
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  // Releases the native object once.
  private void dispose() {
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }
      this.handle = 0L;
    }
  }

  static {
    // Runs once when the class is initialized, so the runtime is set up before any native method
    // of this class is called.
    ArcGISRuntimeEnvironment.initialize();
  }
}
