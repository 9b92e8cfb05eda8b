/*
 * Wraps a native offline-map generation job as a CoreJob and adds getters for its download
 * directory, online map, parameters, parameter overrides, task, result and sub-jobs. The handle
 * field and getHandle are inherited from CoreJob, and fromHandle is the only way to build an
 * instance. Each getter passes that handle to a static native call, then wraps the returned handle
 * with the matching type's fromHandle or decodes UTF-8 bytes.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Java wrapper of a native job that generates an offline map.
 */
public class CoreGenerateOfflineMapJob extends CoreJob {

  /**
   * Private, so instances come only from fromHandle.
   */
  private CoreGenerateOfflineMapJob() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreGenerateOfflineMapJob fromHandle(long handle) {
    CoreGenerateOfflineMapJob object = null;
    if (handle != 0) {
      object = new CoreGenerateOfflineMapJob();
      // Sets the handle inherited from CoreJob directly; no native object is created here.
      object.handle = handle;
    }
    return object;
  }

  private static native byte[] nativeGetDownloadDirectoryPath(long handle);
  private static native long nativeGetOnlineMap(long handle);
  private static native long nativeGetParameterOverrides(long handle);
  private static native long nativeGetTask(long handle);

  public String getDownloadDirectoryPath() {
    // The path is decoded from UTF-8; null bytes give null.
    return toString(nativeGetDownloadDirectoryPath(getHandle()));
  }

  public CoreMap getOnlineMap() {
    return CoreMap.fromHandle(nativeGetOnlineMap(getHandle()));
  }

  public CoreGenerateOfflineMapParameterOverrides getParameterOverrides() {
    // CoreGenerateOfflineMapParameterOverrides.fromHandle wraps the returned handle, as the map
    // and task getters do with their own types.
    return CoreGenerateOfflineMapParameterOverrides.fromHandle(nativeGetParameterOverrides(getHandle()));
  }

  public CoreOfflineMapTask getTask() {
    return CoreOfflineMapTask.fromHandle(nativeGetTask(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static native long nativeGetParameters(long handle);
  private static native long nativeGetResult(long handle);
  private static native long nativeGetSubjobs(long handle);

  public CoreGenerateOfflineMapParameters getParameters() {
    return CoreGenerateOfflineMapParameters.fromHandle(nativeGetParameters(getHandle()));
  }

  public CoreGenerateOfflineMapResult getResult() {
    // CoreGenerateOfflineMapResult.fromHandle wraps the returned result handle.
    return CoreGenerateOfflineMapResult.fromHandle(nativeGetResult(getHandle()));
  }

  public CoreArrayObservable getSubjobs() {
    // The sub-jobs come back as an observable array wrapper, not a plain CoreArray.
    return CoreArrayObservable.fromHandle(nativeGetSubjobs(getHandle()));
  }
}
