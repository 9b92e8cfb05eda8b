/*
 * Wraps native locator-task information for read-only access. Text properties arrive as UTF-8 byte
 * arrays and pass through the private toString helper; the spatial reference, attribute lists and
 * properties come back as native handles wrapped in CoreSpatialReference, CoreArray and
 * CoreDictionary. Lifetime follows fromHandle adopting a nonzero handle, dispose freeing it once,
 * and finalize calling dispose if the caller never did.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: the information of a locator task.
 */
public class CoreLocatorInfo {

  static {
    // Ensures the runtime environment is initialized when the class loads, ahead of any native
    // call.
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreLocatorInfo() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreLocatorInfo fromHandle(long handle) {
    CoreLocatorInfo object = null;
    if (handle != 0) {
      object = new CoreLocatorInfo();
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
      // Clearing the handle lets getHandle report 0 once the native object is gone.
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocatorInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // Calling super.finalize in finally keeps the finalizer chain going even if dispose throws.
      super.finalize();
    }
  }

  private static native byte[] nativeGetDescription(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native boolean nativeGetSupportsAddresses(long handle);
  private static native boolean nativeGetSupportsIntersections(long handle);
  private static native boolean nativeGetSupportsPoi(long handle);
  private static native boolean nativeGetSupportsSuggestions(long handle);
  private static native byte[] nativeGetVersion(long handle);

  public String getDescription() {
    return toString(nativeGetDescription(getHandle()));
  }

  public String getName() {
    return toString(nativeGetName(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    // The returned handle is wrapped without being checked here; fromHandle decides what a zero
    // handle yields.
    return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
  }

  public boolean getSupportsAddresses() {
    return nativeGetSupportsAddresses(getHandle());
  }

  public boolean getSupportsIntersections() {
    return nativeGetSupportsIntersections(getHandle());
  }

  public boolean getSupportsPoi() {
    return nativeGetSupportsPoi(getHandle());
  }

  public boolean getSupportsSuggestions() {
    return nativeGetSupportsSuggestions(getHandle());
  }

  public String getVersion() {
    return toString(nativeGetVersion(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static native long nativeGetIntersectionResultAttributes(long handle);
  private static native long nativeGetResultAttributes(long handle);
  private static native long nativeGetSearchAttributes(long handle);

  public CoreArray getIntersectionResultAttributes() {
    // Each attribute getter returns the native array as a CoreArray; its elements are not read or
    // typed in Java here.
    return CoreArray.fromHandle(nativeGetIntersectionResultAttributes(getHandle()));
  }

  public CoreArray getResultAttributes() {
    return CoreArray.fromHandle(nativeGetResultAttributes(getHandle()));
  }

  public CoreArray getSearchAttributes() {
    return CoreArray.fromHandle(nativeGetSearchAttributes(getHandle()));
  }

  private static native long nativeGetProperties(long handle);

  public CoreDictionary getProperties() {
    // Properties come back as a native dictionary wrapped in CoreDictionary; no keys are read in
    // Java.
    return CoreDictionary.fromHandle(nativeGetProperties(getHandle()));
  }
}
