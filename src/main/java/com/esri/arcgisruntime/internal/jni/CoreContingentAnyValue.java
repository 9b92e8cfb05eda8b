package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper of the native contingent value that stands for any value.
 */
public class CoreContingentAnyValue extends CoreContingentValue {

  private CoreContingentAnyValue() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreContingentAnyValue fromHandle(long handle) {
    CoreContingentAnyValue object = null;
    if (handle != 0) {
      object = new CoreContingentAnyValue();
      object.nativeHandle = handle;
    }
    return object;
  }
}
