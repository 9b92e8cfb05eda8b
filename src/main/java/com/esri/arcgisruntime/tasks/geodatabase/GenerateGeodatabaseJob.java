package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseJob;

/**
 * Geodatabase generation job. Its result is the generated {@link Geodatabase}.
 */
public final class GenerateGeodatabaseJob extends Job {

  // private field to which we delegate work
  private final CoreGenerateGeodatabaseJob mCoreGenerateGeodatabaseJob;

  /**
   * Stays null until getResult is first called, and stays null while the core has no geodatabase.
   */
  private Geodatabase mGeodatabase;

  /**
   * Returns a generated Geodatabase from a job.
   *
   * @return generated Geodatabase.
   */
  @Override
  public Geodatabase getResult() {
    // Once a Geodatabase is cached, later calls return that same instance even if the core value
    // changes.
    if (mGeodatabase == null) {
      mGeodatabase = Geodatabase.createFromInternal(mCoreGenerateGeodatabaseJob.getGeodatabase());
    }
    return mGeodatabase;
  }

  private GenerateGeodatabaseJob(CoreGenerateGeodatabaseJob coreGenerateGeodatabaseJob) {
    // The same core job is given to Job and kept here, so status and result come from one object.
    super(coreGenerateGeodatabaseJob);
    this.mCoreGenerateGeodatabaseJob = coreGenerateGeodatabaseJob;
  }

  /**
   * Provides a new {@link GenerateGeodatabaseJob} backed by the given core object.
   */
  public static GenerateGeodatabaseJob createFromInternal(
      CoreGenerateGeodatabaseJob coreGenerateGeodatabaseJob) {
    // A null core job gives null, so no job wrapper ever holds a null core.
    return (coreGenerateGeodatabaseJob != null) ? new GenerateGeodatabaseJob(
        coreGenerateGeodatabaseJob) : null;
  }
}
