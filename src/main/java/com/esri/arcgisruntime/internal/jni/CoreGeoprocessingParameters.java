package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native geoprocessing-parameters object through the handle in a; zero
 * means no native object.
 */
public class CoreGeoprocessingParameters {

  /**
   * Guards release so the native object is destroyed at most once even if release runs on several
   * threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long a;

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

  public CoreGeoprocessingParameters() {
  }

  // Wraps an existing native handle; a zero handle yields null.
  public static CoreGeoprocessingParameters a(long handle) {
    CoreGeoprocessingParameters coreGeoprocessingParameters = null;
    if (handle != 0L) {
      coreGeoprocessingParameters = new CoreGeoprocessingParameters();
      // A fresh no-argument instance holds handle zero, so this branch does not run here; it would
      // free any handle the constructor had set before it is replaced.
      if (coreGeoprocessingParameters.a != 0L) {
        nativeDestroy(coreGeoprocessingParameters.a);
      }
      coreGeoprocessingParameters.a = handle;
    }
    return coreGeoprocessingParameters;
  }

  // Native handle of these parameters.
  public long c() {
    return this.a;
  }

  // Execution type.
  public c3_2 b() {
    return c3_2.a(nativeGetExecutionType(this.c()));
  }

  // Input parameters.
  public CoreDictionary d() {
    return CoreDictionary.a(nativeGetInputs(this.c()));
  }

  // Output spatial reference.
  public CoreSpatialReference e() {
    return CoreSpatialReference.a(nativeGetOutputSpatialReference(this.c()));
  }

  // Process spatial reference.
  public CoreSpatialReference f() {
    return CoreSpatialReference.a(nativeGetProcessSpatialReference(this.c()));
  }

  // Whether M values are returned.
  public boolean g() {
    return nativeGetReturnM(this.c());
  }

  // Whether Z values are returned.
  public boolean h() {
    return nativeGetReturnZ(this.c());
  }

  // Sets the output spatial reference.
  public void a(CoreSpatialReference coreSpatialReference) {
    // A null spatial reference is passed as handle zero rather than failing.
    nativeSetOutputSpatialReference(this.c(), coreSpatialReference != null ? coreSpatialReference.c() : 0L);
  }

  // Sets the process spatial reference.
  public void b(CoreSpatialReference coreSpatialReference) {
    nativeSetProcessSpatialReference(this.c(), coreSpatialReference != null ? coreSpatialReference.c() : 0L);
  }

  // Sets whether M values are returned.
  public void a(boolean returnM) {
    nativeSetReturnM(this.c(), returnM);
  }

  // Sets whether Z values are returned.
  public void b(boolean returnZ) {
    nativeSetReturnZ(this.c(), returnZ);
  }

  public CoreGeoprocessingParameters(c3_2 executionType) {
    // Throws NullPointerException if executionType is null, before any native object is created.
    this.a = nativeCreateWithExecutionType(executionType.a());
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Release errors are printed rather than rethrown so the finalizer still reaches
      // super.finalize().
      this.a();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  // Releases the native object once.
  private void a() {
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.c() != 0L) {
        nativeDestroy(this.c());
      }
      // Zeroing the handle makes later native calls see zero instead of a freed pointer.
      this.a = 0L;
    }
  }

  static {
    // The runtime environment must be initialized before any native method of this class can run.
    ArcGISRuntimeEnvironment.initialize();
  }
}
