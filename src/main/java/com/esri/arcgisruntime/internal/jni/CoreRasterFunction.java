/*
 * Wraps a native raster function that can be loaded from a path, parsed from JSON, or adopted from
 * an existing handle, and exposes its arguments as a CoreRasterFunctionArguments wrapper.
 * Finalization runs dispose, which destroys the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterFunction {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  /*---------------------*/
  /* Handle Construction */
  /*---------------------*/

  public static CoreRasterFunction fromHandle(long handle) {
    CoreRasterFunction CoreRasterFunction = null;
    // A 0 handle gives null; any other handle is adopted by a fresh empty wrapper.
    if (handle != 0) {
      CoreRasterFunction = new CoreRasterFunction();
      if (CoreRasterFunction.handle != 0) {
          CoreRasterFunction.nativeDestroy(CoreRasterFunction.handle);
      }
      CoreRasterFunction.handle = handle;
    }
    return CoreRasterFunction;
  }

  public CoreRasterFunction() {
  }

  /*-----------------------*/
  /* Other Construction */
  /*-----------------------*/

  private static native long nativeFromJSON(String json);

  public static CoreRasterFunction fromJson(String json) {
    // The JSON is parsed natively; if native returns 0, fromHandle returns null rather than a
    // wrapper.
    return fromHandle(nativeFromJSON(json));
  }

  public CoreRasterFunction(String path) {
    handle = nativeCreateWithPath(path);
  }
  
  
  /*---------------------*/
  /* Disposal Functions */
  /*---------------------*/

  private void dispose() {
    // Only the first call passes compareAndSet, so the function is destroyed once and its handle
    // then reads 0.
    if (mDisposed.compareAndSet(false, true)) {

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRasterFunction.\n"
          + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /*--------------*/
  /* Misc Methods */
  /*--------------*/

  private static native long nativeCreateWithPath(String path);
  
  private static native long nativeGetArguments(long handle);

  public CoreRasterFunctionArguments getArguments() {
    // The arguments come back as a separate native handle, which fromHandle wraps.
    return CoreRasterFunctionArguments.fromHandle(nativeGetArguments(getHandle()));
  }

  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return handle;
  }

}
