package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingJob;

/**
 * A job that runs a geoprocessing task on its service with a set of parameters.
 */
public final class GeoprocessingJob extends Job {

  private final CoreGeoprocessingJob mCoreGeoprocessingJob;

  private GeoprocessingParameters mParameters;

  private GeoprocessingResult mResult;

  private GeoprocessingJob(CoreGeoprocessingJob coreGeoprocessingJob, GeoprocessingParameters parameters) {
    super(coreGeoprocessingJob);
    mCoreGeoprocessingJob = coreGeoprocessingJob;
    mParameters = parameters;
  }

  public static GeoprocessingJob createFromInternal(CoreGeoprocessingJob coreGeoprocessingJob) {
    return createFromInternal(coreGeoprocessingJob, null);
  }

  public static GeoprocessingJob createFromInternal(CoreGeoprocessingJob coreGeoprocessingJob,
      GeoprocessingParameters parameters) {
    return coreGeoprocessingJob != null ? new GeoprocessingJob(coreGeoprocessingJob, parameters) : null;
  }

  public GeoprocessingParameters getParameters() {
    if (mParameters == null) {
      mParameters = GeoprocessingParameters.createFromInternal(mCoreGeoprocessingJob.getParameters());
    }
    return mParameters;
  }

  /**
   * Gets the outputs once the job has succeeded.
   *
   * @return the result, or null while the job has not succeeded
   */
  @Override
  public GeoprocessingResult getResult() {
    if (mResult == null) {
      mResult = GeoprocessingResult.createFromInternal(mCoreGeoprocessingJob.getResult());
    }
    return mResult;
  }

  @Override
  public CoreGeoprocessingJob getInternal() {
    return mCoreGeoprocessingJob;
  }
}
