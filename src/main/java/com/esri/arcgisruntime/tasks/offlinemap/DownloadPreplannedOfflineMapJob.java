/*
 * Wraps a core download job for a preplanned map area as a Job and keeps the public wrappers of
 * what the core job reports. Three createFromInternal overloads cover what the caller already
 * knows: nothing, the task with parameters, or the task with a map area. Each overload returns
 * null for a null core job. The task is fixed at construction. The parameters, map area, online
 * map and result are either given up front or built from the core job on first request and then
 * kept.
 */
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.mapping.ArcGISMap;

/**
 * A job that downloads a preplanned map area into a mobile map package in a folder on the device.
 */
public final class DownloadPreplannedOfflineMapJob extends Job {

  private final CoreDownloadPreplannedOfflineMapJob mCoreDownloadPreplannedOfflineMapJob;

  private final OfflineMapTask mOfflineMapTask;

  private DownloadPreplannedOfflineMapParameters mParameters;

  private PreplannedMapArea mPreplannedMapArea;

  private ArcGISMap mOnlineMap;

  private DownloadPreplannedOfflineMapResult mResult;

  private DownloadPreplannedOfflineMapJob(CoreDownloadPreplannedOfflineMapJob coreJob, OfflineMapTask offlineMapTask,
      DownloadPreplannedOfflineMapParameters parameters, PreplannedMapArea preplannedMapArea) {
    super(coreJob);
    mCoreDownloadPreplannedOfflineMapJob = coreJob;
    // The task is settled once, here: a task passed by the caller is kept as given, otherwise the
    // core job's own task is wrapped, so getOfflineMapTask only returns this field.
    mOfflineMapTask = offlineMapTask != null ? offlineMapTask : OfflineMapTask.createFromInternal(coreJob.getTask());
    mParameters = parameters;
    mPreplannedMapArea = preplannedMapArea;
  }

  public static DownloadPreplannedOfflineMapJob createFromInternal(CoreDownloadPreplannedOfflineMapJob coreJob) {
    return coreJob != null ? new DownloadPreplannedOfflineMapJob(coreJob, null, null, null) : null;
  }

  /**
   * Wraps a core job started from parameters by the given task.
   */
  public static DownloadPreplannedOfflineMapJob createFromInternal(CoreDownloadPreplannedOfflineMapJob coreJob,
      OfflineMapTask offlineMapTask, DownloadPreplannedOfflineMapParameters parameters) {
    return coreJob != null ? new DownloadPreplannedOfflineMapJob(coreJob, offlineMapTask, parameters, null) : null;
  }

  /**
   * Wraps a core job started for a map area by the given task.
   */
  public static DownloadPreplannedOfflineMapJob createFromInternal(CoreDownloadPreplannedOfflineMapJob coreJob,
      OfflineMapTask offlineMapTask, PreplannedMapArea preplannedMapArea) {
    return coreJob != null ? new DownloadPreplannedOfflineMapJob(coreJob, offlineMapTask, null, preplannedMapArea)
        : null;
  }

  /**
   * Gets the result once the job has succeeded.
   *
   * @return the result, or null while the job has not succeeded
   */
  @Override
  public DownloadPreplannedOfflineMapResult getResult() {
    // While the cached result is still null, each call asks the core job again, so a call made
    // before the job succeeds does not stop a later call from wrapping and caching the real
    // result.
    if (mResult == null) {
      mResult = DownloadPreplannedOfflineMapResult.createFromInternal(mCoreDownloadPreplannedOfflineMapJob.getResult());
    }
    return mResult;
  }

  /**
   * Not cached: each call reads the folder path from the core job.
   */
  public String getDownloadDirectoryPath() {
    return mCoreDownloadPreplannedOfflineMapJob.getDownloadDirectoryPath();
  }

  public ArcGISMap getOnlineMap() {
    if (mOnlineMap == null) {
      mOnlineMap = ArcGISMap.createFromInternal(mCoreDownloadPreplannedOfflineMapJob.getOnlineMap());
    }
    return mOnlineMap;
  }

  public DownloadPreplannedOfflineMapParameters getParameters() {
    // Filled from the core job only when no parameters were passed in, as with the plain overload
    // or the map-area overload; the parameters overload sets it at construction.
    if (mParameters == null) {
      mParameters =
          DownloadPreplannedOfflineMapParameters.createFromInternal(mCoreDownloadPreplannedOfflineMapJob.getParameters());
    }
    return mParameters;
  }

  public PreplannedMapArea getPreplannedMapArea() {
    // Set at construction only by the map-area overload; otherwise wrapped from the core job on
    // the first call and kept.
    if (mPreplannedMapArea == null) {
      mPreplannedMapArea = PreplannedMapArea.createFromInternal(mCoreDownloadPreplannedOfflineMapJob.getPreplannedMapArea());
    }
    return mPreplannedMapArea;
  }

  public OfflineMapTask getOfflineMapTask() {
    return mOfflineMapTask;
  }

  @Override
  public CoreDownloadPreplannedOfflineMapJob getInternal() {
    return mCoreDownloadPreplannedOfflineMapJob;
  }
}
