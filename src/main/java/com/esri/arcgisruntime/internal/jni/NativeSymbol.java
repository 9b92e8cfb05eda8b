package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper of a native symbol of a type this API does not support.
 */
public class NativeSymbol extends CoreSymbol {

  private NativeSymbol() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static NativeSymbol fromHandle(long handle) {
    NativeSymbol object = null;
    if (handle != 0) {
      object = new NativeSymbol();
      object.handle = handle;
    }
    return object;
  }
}
