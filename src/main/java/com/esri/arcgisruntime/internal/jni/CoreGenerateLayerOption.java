/*
 * Holds the native options of one layer for geodatabase generation: the layer id, a where clause,
 * geometry and related-record flags, and a query option. A constructor creates the native object
 * with the chosen starting values, or fromHandle adopts an existing one. Every getter and setter
 * then goes straight to the native object through the handle, so no value is kept in Java. dispose
 * frees the native object once and zeroes the handle, with the finalizer as a fallback.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of the native options of one layer of an offline geodatabase generation.
 */
public class CoreGenerateLayerOption {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Holds the native object for the wrapper's lifetime; zero only after dispose.
   */
  protected long handle;

  private static native long nativeCreate();

  private static native long nativeCreateWithLayerId(long layerId);

  private static native long nativeCreateWithLayerIdIncludeGeometry(long layerId, boolean useGeometry);

  private static native long nativeCreateWithLayerIdWhereClause(long layerId, String whereClause);

  public static native void nativeDestroy(long handle);

  public CoreGenerateLayerOption() {
    // Allocates a native object with default values; fromHandle also runs this constructor.
    handle = nativeCreate();
  }

  public CoreGenerateLayerOption(long layerId) {
    handle = nativeCreateWithLayerId(layerId);
  }

  public CoreGenerateLayerOption(long layerId, boolean useGeometry) {
    // Creates the native object with the layer id and the geometry flag set from the start.
    handle = nativeCreateWithLayerIdIncludeGeometry(layerId, useGeometry);
  }

  public CoreGenerateLayerOption(long layerId, String whereClause) {
    // The where clause goes to the native constructor as given.
    handle = nativeCreateWithLayerIdWhereClause(layerId, whereClause);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreGenerateLayerOption fromHandle(long handle) {
    CoreGenerateLayerOption object = null;
    if (handle != 0) {
      object = new CoreGenerateLayerOption();
      // The no-arg constructor has already allocated a native object, so that object is destroyed
      // before the given handle replaces it; otherwise nothing would ever free it.
      nativeDestroy(object.handle);
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    // compareAndSet lets only the first call destroy the native object.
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
      System.err.println("Error - exception thrown in finalizer of CoreGenerateLayerOption.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetIncludeRelated(long handle);
  private static native long nativeGetLayerId(long handle);
  private static native boolean nativeGetUseGeometry(long handle);
  private static native byte[] nativeGetWhereClause(long handle);
  private static native void nativeSetIncludeRelated(long handle, boolean value);
  private static native void nativeSetLayerId(long handle, long value);
  private static native void nativeSetUseGeometry(long handle, boolean value);
  private static native void nativeSetWhereClause(long handle, String value);

  public boolean getIncludeRelated() {
    return nativeGetIncludeRelated(getHandle());
  }

  public long getLayerId() {
    return nativeGetLayerId(getHandle());
  }

  public boolean getUseGeometry() {
    return nativeGetUseGeometry(getHandle());
  }

  public String getWhereClause() {
    // Null bytes from the native side give null.
    return toString(nativeGetWhereClause(getHandle()));
  }

  public void setIncludeRelated(boolean value) {
    nativeSetIncludeRelated(getHandle(), value);
  }

  public void setLayerId(long value) {
    nativeSetLayerId(getHandle(), value);
  }

  public void setUseGeometry(boolean value) {
    nativeSetUseGeometry(getHandle(), value);
  }

  public void setWhereClause(String value) {
    // The string goes to the native side as given, with no check in Java.
    nativeSetWhereClause(getHandle(), value);
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static native int nativeGetQueryOption(long handle);

  public GenerateLayerQueryOption getQueryOption() {
    // GenerateLayerQueryOption.fromValue maps the native int to an enum constant.
    return GenerateLayerQueryOption.fromValue(nativeGetQueryOption(getHandle()));
  }

  private static native void nativeSetQueryOption(long handle, int value);

  public void setQueryOption(GenerateLayerQueryOption value) {
    // A null value throws NullPointerException here, before the native call is made.
    nativeSetQueryOption(getHandle(), value.getValue());
  }
}
