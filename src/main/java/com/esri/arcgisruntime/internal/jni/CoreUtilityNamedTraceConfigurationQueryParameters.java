/*
 * Wraps native query parameters for named trace configurations whose creators, global ids, names
 * and tags are read as native vectors. Unlike the other wrappers here, the no-argument constructor
 * is public and creates a native object, so fromHandle destroys that object before adopting the
 * given handle. dispose or the finalizer then destroys the adopted handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of the native parameters of a named trace configuration query.
 */
public class CoreUtilityNamedTraceConfigurationQueryParameters {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native long nativeCreate();

  public static native void nativeDestroy(long handle);

  public CoreUtilityNamedTraceConfigurationQueryParameters() {
    // Every construction, including the one inside fromHandle, creates a native object here.
    handle = nativeCreate();
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreUtilityNamedTraceConfigurationQueryParameters fromHandle(long handle) {
    CoreUtilityNamedTraceConfigurationQueryParameters object = null;
    if (handle != 0) {
      object = new CoreUtilityNamedTraceConfigurationQueryParameters();
      // The constructor call above has already created a native object; destroying it before
      // overwriting handle keeps one native object per wrapper, so fromHandle(h) creates handle n,
      // destroys n, then stores h.
      nativeDestroy(object.handle);
      object.handle = handle;
    }
    return object;
  }

  private static native long nativeGetCreators(long handle);

  private static native long nativeGetGlobalIds(long handle);

  private static native long nativeGetNames(long handle);

  private static native long nativeGetTags(long handle);

  public CoreVector getCreators() {
    // Each getter wraps a fresh handle from native code through CoreVector.fromHandle; nothing is
    // cached here.
    return CoreVector.fromHandle(nativeGetCreators(getHandle()));
  }

  public CoreVector getGlobalIds() {
    return CoreVector.fromHandle(nativeGetGlobalIds(getHandle()));
  }

  public CoreVector getNames() {
    return CoreVector.fromHandle(nativeGetNames(getHandle()));
  }

  public CoreVector getTags() {
    return CoreVector.fromHandle(nativeGetTags(getHandle()));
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNamedTraceConfigurationQueryParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
