package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseJob;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * A job that synchronizes a geodatabase with its feature service.
 */
public final class SyncGeodatabaseJob extends Job {

  private final CoreSyncGeodatabaseJob mCoreSyncGeodatabaseJob;

  /**
   * Built on first read and cached; later reads return the same list even if the job has since
   * progressed.
   */
  private List<SyncLayerResult> mResult;
  private GeodatabaseDeltaInfo mGeodatabaseDeltaInfo;

  /**
   * Gets the sync result for each layer.
   *
   * @return list of {@link SyncLayerResult} objects
   */
  @Override
  public List<SyncLayerResult> getResult() {
    // Reading before the job finishes caches whatever the core reports at that moment.
    if (mResult == null) {
      mResult = ListConverter
          .toList(mCoreSyncGeodatabaseJob.getResults());
    }
    return mResult;
  }

  private SyncGeodatabaseJob(CoreSyncGeodatabaseJob coreSyncGeodatabaseJob) {
    super(coreSyncGeodatabaseJob);
    mCoreSyncGeodatabaseJob = coreSyncGeodatabaseJob;
  }

  public static SyncGeodatabaseJob createFromInternal(CoreSyncGeodatabaseJob coreSyncGeodatabaseJob) {
    return (coreSyncGeodatabaseJob == null) ? null : new SyncGeodatabaseJob(coreSyncGeodatabaseJob);
  }

  /**
   * Gets information about the geodatabase deltas of the sync.
   *
   * @return the geodatabase delta info
   */
  public GeodatabaseDeltaInfo getGeodatabaseDeltaInfo() {
    // Cached on first read, like the result list.
    if (mGeodatabaseDeltaInfo == null) {
      mGeodatabaseDeltaInfo = GeodatabaseDeltaInfo
          .createFromInternal(mCoreSyncGeodatabaseJob.getGeodatabaseDeltaInfo());
    }
    return mGeodatabaseDeltaInfo;
  }

}
