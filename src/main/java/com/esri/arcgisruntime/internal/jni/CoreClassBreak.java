/*
 * Owns one native class break and forwards each getter and setter to a static native function
 * keyed by its handle. Strings go to native code as Java strings and come back as UTF-8 byte
 * arrays, which toString decodes. Symbols and arrays cross the boundary as handles, with null sent
 * as 0. fromJson and the object getters wrap returned handles through the fromHandle of their
 * types. The native object is freed at most once, from dispose or from the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native class break of a class breaks renderer: a value range with its
 * label, description and symbol.
 */
public class CoreClassBreak {

  static {
    // Sets up the native runtime when the class is first initialised, before any native call here.
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Set by the first dispose so that nativeDestroy runs at most once for this object.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native long nativeCreate();

  private static native long nativeCreateWith(String label, String description, double minValue, double maxValue, long symbol);

  private static native long nativeCreateWithAlternateSymbols(String label, String description, double minValue, double maxValue, long symbol, long alternateSymbols);

  public static native void nativeDestroy(long handle);

  public CoreClassBreak() {
    // The no-argument constructor always creates a native class break, which is why fromHandle has
    // to destroy that object before adopting another.
    handle = nativeCreate();
  }

  public CoreClassBreak(String label, String description, double minValue, double maxValue, CoreSymbol symbol) {
    handle = nativeCreateWith(label, description, minValue, maxValue, symbol != null ? symbol.getHandle() : 0);
  }

  public CoreClassBreak(String label, String description, double minValue, double maxValue, CoreSymbol symbol, CoreVector alternateSymbols) {
    // A null symbol or a null alternateSymbols vector is passed as address 0. The alternates go in
    // as a CoreVector handle, but getAlternateSymbols returns them as a CoreArray.
    handle = nativeCreateWithAlternateSymbols(label, description, minValue, maxValue, symbol != null ? symbol.getHandle() : 0, alternateSymbols != null ? alternateSymbols.getHandle() : 0);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreClassBreak fromHandle(long handle) {
    CoreClassBreak object = null;
    if (handle != 0) {
      // Building through the public constructor has already made a native class break that nothing
      // else refers to.
      object = new CoreClassBreak();
      if (object.handle != 0) {
        // Freeing it here keeps that unused native object from staying allocated once its address
        // is overwritten.
        nativeDestroy(object.handle);
      }
      // The wrapper now owns the adopted handle and frees it on dispose or finalization.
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
      // Errors are printed rather than thrown, so super.finalize in the finally block still runs.
      System.err.println("Error - exception thrown in finalizer of CoreClassBreak.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeFromJSON(String json);
  /**
   * The text getters return UTF-8 bytes rather than String, and the public getters decode them.
   */
  private static native byte[] nativeGetDescription(long handle);
  private static native byte[] nativeGetLabel(long handle);
  private static native double nativeGetMaxValue(long handle);
  private static native double nativeGetMinValue(long handle);
  private static native long nativeGetUnknownJson(long handle);
  private static native long nativeGetUnsupportedJson(long handle);
  private static native void nativeSetDescription(long handle, String value);
  private static native void nativeSetLabel(long handle, String value);
  private static native void nativeSetMaxValue(long handle, double value);
  private static native void nativeSetMinValue(long handle, double value);
  private static native byte[] nativeGetToJson(long handle);

  public static CoreClassBreak fromJson(String json) {
    // If native parsing returns a zero handle, fromHandle makes the result null.
    return fromHandle(nativeFromJSON(json));
  }

  public String getDescription() {
    // A null byte array from native code gives a null description, not an empty one.
    return toString(nativeGetDescription(getHandle()));
  }

  public String getLabel() {
    return toString(nativeGetLabel(getHandle()));
  }

  public double getMaxValue() {
    return nativeGetMaxValue(getHandle());
  }

  public double getMinValue() {
    return nativeGetMinValue(getHandle());
  }

  public CoreDictionary getUnknownJson() {
    return CoreDictionary.fromHandle(nativeGetUnknownJson(getHandle()));
  }

  public CoreDictionary getUnsupportedJson() {
    return CoreDictionary.fromHandle(nativeGetUnsupportedJson(getHandle()));
  }

  public void setDescription(String value) {
    nativeSetDescription(getHandle(), value);
  }

  public void setLabel(String value) {
    nativeSetLabel(getHandle(), value);
  }

  public void setMaxValue(double value) {
    nativeSetMaxValue(getHandle(), value);
  }

  public void setMinValue(double value) {
    nativeSetMinValue(getHandle(), value);
  }

  public String toJson() {
    return toString(nativeGetToJson(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static native void nativeSetSymbol(long handle, long value);

  public void setSymbol(CoreSymbol value) {
    // A null symbol is sent to native code as address 0.
    nativeSetSymbol(getHandle(), value != null ? value.getHandle() : 0);
  }

  private static native long nativeGetSymbol(long handle);

  public CoreSymbol getSymbol() {
    return CoreSymbol.fromHandle(nativeGetSymbol(getHandle()));
  }

  private static native long nativeGetAlternateSymbols(long handle);

  public CoreArray getAlternateSymbols() {
    // The returned array is a separate wrapper around the native list of alternate symbols.
    return CoreArray.fromHandle(nativeGetAlternateSymbols(getHandle()));
  }
}
