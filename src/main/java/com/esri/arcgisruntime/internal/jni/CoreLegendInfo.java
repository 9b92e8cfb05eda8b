/*
 * Wraps a native legend entry by its handle and reads its name and symbol from it; instances come
 * only from fromHandle, as the constructor is protected and creates no native object. dispose and
 * finalize release the handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: a legend entry of a layer.
 */
public class CoreLegendInfo {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreLegendInfo() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreLegendInfo fromHandle(long handle) {
    CoreLegendInfo object = null;
    if (handle != 0) {
      object = new CoreLegendInfo();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    // Runs once even under concurrent calls; finalize relies on this when dispose was already
    // called.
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
      System.err.println("Error - exception thrown in finalizer of CoreLegendInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native byte[] nativeGetName(long handle);

  public String getName() {
    return toString(nativeGetName(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    // The Charset overload of the String constructor throws no checked exception, so no catch is
    // needed here.
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static native long nativeGetSymbol(long handle);

  public CoreSymbol getSymbol() {
    // The symbol is fetched from native code on each call rather than cached in this wrapper.
    return CoreSymbol.fromHandle(nativeGetSymbol(getHandle()));
  }
}
