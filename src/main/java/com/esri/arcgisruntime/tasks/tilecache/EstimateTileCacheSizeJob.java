package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeJob;

/**
 * A job which will return an {@code EstimateTileCacheSizeResult} object upon completion. This object contains
 * estimations of the tile cache size: the number of tiles and the file size.
 *
 * @see EstimateTileCacheSizeResult
 */
public final class EstimateTileCacheSizeJob extends Job {

  /**
   * Cached wrapper around the internal result; built on the first call to getResult and reused
   * after that.
   */
  private EstimateTileCacheSizeResult mResult;
  private final CoreEstimateTileCacheSizeJob mCoreEstimateTileCacheSizeJob;

  @Override
  public EstimateTileCacheSizeResult getResult() {

    // The internal result is wrapped only once, so repeated calls return the same object. A null
    // internal result stays null and is looked up again on the next call.
    if (mResult == null) {
      mResult = EstimateTileCacheSizeResult.createFromInternal(mCoreEstimateTileCacheSizeJob.getResult());
    }

    return mResult;
  }

  /**
   * Kept private so that instances are only made through createFromInternal, which rejects a null
   * internal job.
   */
  private EstimateTileCacheSizeJob(CoreEstimateTileCacheSizeJob coreEstimateTileCacheSizeJob) {

    super(coreEstimateTileCacheSizeJob);
    mCoreEstimateTileCacheSizeJob = coreEstimateTileCacheSizeJob;
  }

  /**
   * Returns null for a null internal job instead of building a wrapper with no backing job.
   */
  public static EstimateTileCacheSizeJob createFromInternal(
          CoreEstimateTileCacheSizeJob coreEstimateTileCacheSizeJob) {

    return (coreEstimateTileCacheSizeJob != null) ?
            new EstimateTileCacheSizeJob(coreEstimateTileCacheSizeJob) :
            null;
  }
}
