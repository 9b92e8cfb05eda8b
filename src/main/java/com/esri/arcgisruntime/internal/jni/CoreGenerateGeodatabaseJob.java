/*
 * Specializes a native job whose result is a geodatabase: handles are adopted through fromHandle,
 * and the result is exposed through getGeodatabase.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGenerateGeodatabaseJob extends CoreJob {

  private CoreGenerateGeodatabaseJob() {}

  /**
   * Returns null for 0; otherwise stores paramLong in the inherited handle field, first destroying
   * any handle the constructor left.
   */
  public static CoreGenerateGeodatabaseJob fromHandle(long paramLong) {
    CoreGenerateGeodatabaseJob coreGenerateGeodatabaseJob;
    if (paramLong != 0L) {
      coreGenerateGeodatabaseJob = new CoreGenerateGeodatabaseJob();
      if (coreGenerateGeodatabaseJob.handle != 0L)
        CoreJob.nativeDestroy(coreGenerateGeodatabaseJob.handle);
      coreGenerateGeodatabaseJob.handle = paramLong;
    } else {
      coreGenerateGeodatabaseJob = null;
    }
    return coreGenerateGeodatabaseJob;
  }

  private static native long nativeGetResult(long paramLong);

  public CoreGeodatabase getGeodatabase() {
    return CoreGeodatabase.fromHandle(nativeGetResult(getHandle()));
  }
}
