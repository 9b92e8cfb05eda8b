package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper of a native job that generates an offline map.
 */
public class CoreGenerateOfflineMapJob extends CoreJob {

  private CoreGenerateOfflineMapJob() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreGenerateOfflineMapJob fromHandle(long handle) {
    CoreGenerateOfflineMapJob object = null;
    if (handle != 0) {
      object = new CoreGenerateOfflineMapJob();
      object.handle = handle;
    }
    return object;
  }
}
