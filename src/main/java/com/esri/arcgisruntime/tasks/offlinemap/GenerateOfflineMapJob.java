package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.ElementListener;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.mapping.ArcGISMap;

import java.util.ArrayList;

/**
 * Represents a GenerateOfflineMap job.
 */
public final class GenerateOfflineMapJob extends Job {

  /**
   * Filled from the core subjob listener callback; every access is guarded by a lock on this list.
   */
  private final ArrayList<Job> mSubjobs = new ArrayList<>();
  private final OfflineMapTask mOfflineMapTask;
  private GenerateOfflineMapParameters mGenerateOfflineMapParameters;
  private GenerateOfflineMapParameterOverrides mParameterOverrides;
  private ArcGISMap mOnlineMap;
  private GenerateOfflineMapResult mResult;
  /**
   * Kept as a field so the subjob listener registered on it stays attached for the life of the
   * job.
   */
  private final CoreArrayObservable mCoreSubjobs;
  private final CoreGenerateOfflineMapJob mCoreGenerateOfflineMapJob;

  /**
   * Creates a new instance from a core implementation.
   *
   * @param coreGenerateOfflineMapJob core implementation of GenerateOfflineMapJob
   * @return a GenerateOfflineMapJob object, or null if the core job is null
   */
  public static GenerateOfflineMapJob createFromInternal(CoreGenerateOfflineMapJob coreGenerateOfflineMapJob) {
    // Parameters, overrides and task are absent here; the constructor takes the task from the core
    // job, and the getters rebuild parameters and overrides on demand.
    return coreGenerateOfflineMapJob != null ? new GenerateOfflineMapJob(coreGenerateOfflineMapJob, null, null, null)
      : null;
  }

  /**
   * Create a GenerateOfflineMapJob instance by providing core implementation, offline map task, generate offline map
   * parameters and generate offline map parameter overrides.
   *
   * @param coreGenerateOfflineMapJob      core implementation.
   * @param offlineMapTask                 the OfflineMapTask for the job.
   * @param generateOfflineMapParameters   parameters passed into the job
   * @param generateOfflineMapOverrides 	 parameter override for the job
   * @return a GenerateOfflineMapJob object, or null if the core job is null
   */
  public static GenerateOfflineMapJob createFromInternal(CoreGenerateOfflineMapJob coreGenerateOfflineMapJob,
      OfflineMapTask offlineMapTask, GenerateOfflineMapParameters generateOfflineMapParameters,
      GenerateOfflineMapParameterOverrides generateOfflineMapOverrides) {
    return coreGenerateOfflineMapJob != null ? new GenerateOfflineMapJob(coreGenerateOfflineMapJob, offlineMapTask,
        generateOfflineMapParameters, generateOfflineMapOverrides) : null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public GenerateOfflineMapResult getResult() {
    if (mResult == null) {
      mResult = GenerateOfflineMapResult.createFromInternal(mCoreGenerateOfflineMapJob.getResult());
    }
    return mResult;
  }

  /**
   * Creates a new instance of GenerateOfflineMapJob from a core implementation.
   *
   * @param coreGenerateOfflineMapJob      core implementation of the parameter
   * @param offlineMapTask                 the OfflineMapTask for the job, or null to take it from the core job
   * @param generateOfflineMapParameters   parameters passed into the job
   * @param generateOfflineMapOverrides    parameter overrides for the job
   */
  private GenerateOfflineMapJob(CoreGenerateOfflineMapJob coreGenerateOfflineMapJob,
      OfflineMapTask offlineMapTask, GenerateOfflineMapParameters generateOfflineMapParameters,
      GenerateOfflineMapParameterOverrides generateOfflineMapOverrides) {
    // The superclass must be set up first, since the subjob listener later reads its request
    // configuration and credential.
    super(coreGenerateOfflineMapJob);

    mCoreGenerateOfflineMapJob = coreGenerateOfflineMapJob;
    mGenerateOfflineMapParameters = generateOfflineMapParameters;
    mParameterOverrides = generateOfflineMapOverrides;
    // When no task is supplied, it is taken from the core job, and the portal item and online map
    // are read right away.
    if(offlineMapTask == null) {
      mOfflineMapTask = OfflineMapTask.createFromInternal(coreGenerateOfflineMapJob.getTask());
      mOfflineMapTask.getPortalItem();
      mOfflineMapTask.getOnlineMap();
    } else {
      mOfflineMapTask = offlineMapTask;
    }

    // Listen for subjobs being added and collect them in the 'subjobs' list.
    mCoreSubjobs = coreGenerateOfflineMapJob.getSubjobs();
    // Registration sees only subjobs added later, so any already present would never reach the
    // list; that case is rejected.
    if (!mCoreSubjobs.isEmpty()) {
      throw new IllegalStateException(
          "Internal error: GenerateOfflineMapJob constructor expected array of subjobs to be empty");
    }
    // Registered last, after every field is assigned, so a callback does not see a half-built job.
    mCoreSubjobs.addSubjobAddedListener(mCoreSubjobAddedCallbackListener);
  }

  /** Listener for when a subjob is added to the list. */
  private final ElementListener mCoreSubjobAddedCallbackListener = new ElementListener() {
    @Override
    public void onElement(long handle, CoreElement element) {
      // Each core element is turned into its Java job wrapper before use.
      final Job subJob = (Job) CoreConverter.convert(element.getJob());
      // Give the subjob the same request configuration and credential as the parent.
      subJob.setRequestConfiguration(mRequestConfiguration);
      // Copied at the moment the subjob is added; later changes to the parent are not carried over
      // to it.
      subJob.setCredential(mCredential);
      // Add sub job to 'subjobs' list
      synchronized (mSubjobs) {
        mSubjobs.add(subJob);
      }
    }
  };

  /**
   * The download directory path of the job.
   */
  public String getDownloadDirectoryPath() {
    return mCoreGenerateOfflineMapJob.getDownloadDirectoryPath();
  }

  /**
   * The online map that will be used to generate the offline map.
   */
  public ArcGISMap getOnlineMap() {
    if (mOnlineMap == null) {
      mOnlineMap = ArcGISMap.createFromInternal(mCoreGenerateOfflineMapJob.getOnlineMap());
    }
    return mOnlineMap;
  }

  /**
   * The parameter overrides used as part of the job.
   */
  public GenerateOfflineMapParameterOverrides getParameterOverrides() {
    // Null when the job came from the single-argument factory; then rebuilt from the core once and
    // cached.
    if (mParameterOverrides == null) {
      mParameterOverrides =
          GenerateOfflineMapParameterOverrides.createFromInternal(mCoreGenerateOfflineMapJob.getParameterOverrides());
    }
    return mParameterOverrides;
  }

  /**
   * These are the parameters that were used to create this job.
   */
  public GenerateOfflineMapParameters getParameters() {
    // Same fallback as the overrides: read from the core and cached only if not supplied at
    // creation.
    if (mGenerateOfflineMapParameters == null) {
      mGenerateOfflineMapParameters = GenerateOfflineMapParameters.createFromInternal(
          mCoreGenerateOfflineMapJob.getParameters());
    }

    return mGenerateOfflineMapParameters;
  }
}
