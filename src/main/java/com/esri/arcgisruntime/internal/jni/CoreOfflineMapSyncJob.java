/*
 * Extends CoreJob for an offline-map sync. It exposes the job's geodatabase delta infos, child
 * jobs and portal items as native observable arrays, plus the final sync result. The constructor
 * is private, so instances come only from fromHandle, and the handle field and nativeDestroy are
 * inherited from CoreJob.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreOfflineMapSyncJob extends CoreJob
{
  private CoreOfflineMapSyncJob()
  {
  }

  private static native long nativeGetGeodatabaseDeltaInfos(long paramLong);

  private static native long nativeGetJobs(long paramLong);

  private static native long nativeGetPortalItems(long paramLong);

  private static native long nativeGetResult(long paramLong);

  public CoreArrayObservable getGeodatabaseDeltaInfos()
  {
    return CoreArrayObservable.fromHandle(nativeGetGeodatabaseDeltaInfos(getHandle()));
  }

  public CoreArrayObservable getJobs()
  {
    return CoreArrayObservable.fromHandle(nativeGetJobs(getHandle()));
  }

  public CoreArrayObservable getPortalItems()
  {
    return CoreArrayObservable.fromHandle(nativeGetPortalItems(getHandle()));
  }

  public CoreOfflineMapSyncResult getResult()
  {
    // CoreOfflineMapSyncResult.fromHandle returns null when native code reports handle 0, for
    // example before any result exists.
    return CoreOfflineMapSyncResult.fromHandle(nativeGetResult(getHandle()));
  }

  /**
   * Returns null for handle 0; otherwise the new wrapper takes over the given handle.
   */
  public static CoreOfflineMapSyncJob fromHandle(long paramLong)
  {
    CoreOfflineMapSyncJob localCoreOfflineMapSyncJob = null;
    if (paramLong != 0L) {
      localCoreOfflineMapSyncJob = new CoreOfflineMapSyncJob();
      if (localCoreOfflineMapSyncJob.handle != 0L) {
        CoreJob.nativeDestroy(localCoreOfflineMapSyncJob.handle);
      }
      localCoreOfflineMapSyncJob.handle = paramLong;
    }
    return localCoreOfflineMapSyncJob;
  }
}
