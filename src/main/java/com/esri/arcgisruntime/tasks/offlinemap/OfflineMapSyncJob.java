package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncJob;
import com.esri.arcgisruntime.internal.jni.ElementListener;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;

/**
 * Sync job that mirrors the subjobs and portal items the core adds while it runs into Java lists,
 * configuring each one as it arrives.
 */
public final class OfflineMapSyncJob extends Job {

  private final CoreOfflineMapSyncJob mCoreOfflineMapSyncJob;
  private final CoreArrayObservable mCoreSubjobs;

  private final ArrayList<Job> mSubjobs = new ArrayList<>();
  /**
   * Runs on each core add, which can happen while another thread reads the list, hence the lock.
   */
  private final ElementListener mCoreSubjobAddedCallbackListener =
      (long handle, CoreElement coreElement) -> {
        // convert core subjob to api subjob
        final Job subjob = (Job) ElementFactory.fromElement(coreElement);
        // apply any configuration settings from the offline map sync job
        // to each subjob that may also need to go through an authentication challenge
        subjob.setRequestConfiguration(mRequestConfiguration);
        // Set here, on arrival, so that subjobs that need authentication use the parent job's
        // settings.
        subjob.setCredential(mCredential);
        // add the subjob to the subjobs java cache
        synchronized (mSubjobs) {
          mSubjobs.add(subjob);
        }
      };

  private final ArrayList<PortalItem> mPortalItems = new ArrayList<>();
  private final ElementListener mCorePortalItemAddedCallbackListener =
      (long handle, CoreElement coreElement) -> {
        // convert core item to api item
        final PortalItem portalItem = (PortalItem) ElementFactory.fromElement(coreElement);
        // add the portal item to the portal items java cache
        synchronized (mPortalItems) {
          mPortalItems.add(portalItem);
        }
        // apply any configuration settings from the offline map sync job
        // to the job that may also need to go through an authentication challenge
        final Portal portal = portalItem.getPortal();
        portal.setRequestConfiguration(mRequestConfiguration);
        // A null credential is not passed on, so the portal keeps any credential it already has.
        if (mCredential != null) {
          portal.setCredential(mCredential);
        }
      };

  private ListenableList<GeodatabaseDeltaInfo> mGeodatabaseDeltaInfos;
  private OfflineMapSyncResult mResult;

  private OfflineMapSyncJob(CoreOfflineMapSyncJob coreOfflineMapSyncJob) {
    super(coreOfflineMapSyncJob);

    mCoreOfflineMapSyncJob = coreOfflineMapSyncJob;
    mCoreSubjobs = coreOfflineMapSyncJob.getJobs();

    // array of subjobs should be empty at this point
    if (!mCoreSubjobs.isEmpty()) {
      throw new IllegalStateException(
          "Internal error: OfflineMapSyncJob constructor expected array of subjobs to be empty");
    }

    // begin to listen for subjobs added to the internal array
    mCoreSubjobs.addListener(mCoreSubjobAddedCallbackListener);

    // array of portal items should be empty at this point
    final CoreArrayObservable coreArrayObservable = coreOfflineMapSyncJob.getPortalItems();
    if (!coreArrayObservable.isEmpty()) {
      throw new IllegalStateException(
          "Internal error: OfflineMapSyncJob constructor expected array of portal items to be empty");
    }

    // begin to listen for items added to the internal array
    coreArrayObservable.addListener(mCorePortalItemAddedCallbackListener);
  }

  public static OfflineMapSyncJob createFromInternal(
      CoreOfflineMapSyncJob coreOfflineMapSyncJob) {
    if (coreOfflineMapSyncJob != null) {
      return new OfflineMapSyncJob(coreOfflineMapSyncJob);
    }
    return null;
  }

  /**
   * Built on the first call and then reused.
   */
  public ListenableList<GeodatabaseDeltaInfo> getGeodatabaseDeltaInfos() {
    if (mGeodatabaseDeltaInfos == null) {
      mGeodatabaseDeltaInfos =
          new ObservableNativeList<>(
              null,
              mCoreOfflineMapSyncJob.getGeodatabaseDeltaInfos());
    }
    return mGeodatabaseDeltaInfos;
  }

  @Override
  public OfflineMapSyncResult getResult() {
    // Cached once non-null. Before the job finishes, a null core result keeps this null and it is
    // fetched again on the next call.
    if (mResult == null) {
      mResult = OfflineMapSyncResult.createFromInternal(mCoreOfflineMapSyncJob.getResult());
    }
    return mResult;
  }
}
