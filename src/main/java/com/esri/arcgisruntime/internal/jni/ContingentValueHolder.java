package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper of the native contingent value that stands for null.
 */
public class ContingentValueHolder extends CoreContingentValue {

  private ContingentValueHolder() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static ContingentValueHolder fromHandle(long handle) {
    ContingentValueHolder object = null;
    if (handle != 0) {
      object = new ContingentValueHolder();
      object.nativeHandle = handle;
    }
    return object;
  }
}
