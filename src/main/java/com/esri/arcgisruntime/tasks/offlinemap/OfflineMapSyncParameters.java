package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;

/**
 * Defines the offline map synchronization options that are passed to the {@link OfflineMapSyncTask} when generating an
 * OfflineMapSyncJob, such as the geodatabase sync direction and the preplanned scheduled updates option.
 * <p>
 * Note that these parameters can be obtained by the offline map task using
 * {@link OfflineMapSyncTask#createDefaultOfflineMapSyncParametersAsync}.
 */
public final class OfflineMapSyncParameters {

  /**
   * Every getter and setter goes straight through to this core object, so a change made here is
   * seen by anyone holding the same core instance.
   */
  private final CoreOfflineMapSyncParameters mCoreOfflineMapSyncParameters;

  /**
   * Constructor for creating instances based on an already created CoreOfflineMapSyncParameters.
   *
   * @param coreOfflineMapSyncParameters CoreOfflineMapSyncParameters to be wrapped
   */
  private OfflineMapSyncParameters(CoreOfflineMapSyncParameters coreOfflineMapSyncParameters) {
    mCoreOfflineMapSyncParameters = coreOfflineMapSyncParameters;
  }

  /**
   * Creates a new OfflineMapSyncParameters instance.
   */
  public OfflineMapSyncParameters() {
    // The defaults come from the core object; these parameters start with whatever the core
    // constructor sets.
    mCoreOfflineMapSyncParameters = new CoreOfflineMapSyncParameters();
  }

  /**
   * Creates an OfflineMapSyncParameters from the given {@link CoreOfflineMapSyncParameters}.
   *
   * @param coreOfflineMapSyncParameters the CoreOfflineMapSyncParameters
   * @return the created OfflineMapSyncParameters, or null if the given CoreOfflineMapSyncParameters is null
   */
  public static OfflineMapSyncParameters createFromInternal(CoreOfflineMapSyncParameters coreOfflineMapSyncParameters) {
    return coreOfflineMapSyncParameters != null ?
        new OfflineMapSyncParameters(coreOfflineMapSyncParameters) :
        null;
  }

  /**
   * Returns the internal CoreOfflineMapSyncParameters.
   *
   * @return the internal CoreOfflineMapSyncParameters
   */
  public CoreOfflineMapSyncParameters getInternal() {
    return mCoreOfflineMapSyncParameters;
  }

  /**
   * Returns the preplanned scheduled updates option.
   */
  public PreplannedScheduledUpdatesOption getPreplannedScheduledUpdatesOption() {
    // Not cached: each call converts the core value afresh, so it always reflects the latest
    // setter call.
    return CoreConverter.toPreplannedScheduledUpdatesOption(
        mCoreOfflineMapSyncParameters.getPreplannedScheduledUpdatesOption());
  }

  /**
   * Returns the geodatabase synchronization direction.
   */
  public SyncGeodatabaseParameters.SyncDirection getSyncDirection() {
    return CoreConverter.fromCore(mCoreOfflineMapSyncParameters.getSyncDirection());
  }

  /**
   * Returns true if the geodatabase deltas downloaded during the synchronize request should be kept in the
   * downloaded geodatabase. False if they should be removed.
   */
  public boolean isKeepGeodatabaseDeltas() {
    return mCoreOfflineMapSyncParameters.getKeepGeodatabaseDeltas();
  }

  /**
   * Returns true if all local geodatabase edit changes are rolled back if the synchronization fails.
   */
  public boolean isRollbackOnFailure() {
    return mCoreOfflineMapSyncParameters.getRollbackOnFailure();
  }

  /**
   * If {@code keepGeodatabaseDeltas} is true, the downloaded geodatabase deltas during the synchronize request will be
   * kept in the downloaded geodatabase; false if they should be removed.
   *
   * @param keepGeodatabaseDeltas if the deltas should be kept in the downloaded geodatabase
   */
  public void setKeepGeodatabaseDeltas(boolean keepGeodatabaseDeltas) {
    mCoreOfflineMapSyncParameters.setKeepGeodatabaseDeltas(keepGeodatabaseDeltas);
  }

  /**
   * Sets the preplanned scheduled updates option.
   *
   * @param preplannedScheduledUpdatesOption the PreplannedScheduledUpdatesOption
   * @throws NullPointerException if {@code preplannedScheduledUpdatesOption} is {@code null}
   */
  public void setPreplannedScheduledUpdatesOption(PreplannedScheduledUpdatesOption preplannedScheduledUpdatesOption) {
    // Checked before conversion so a null fails here with the parameter name instead of inside the
    // converter.
    ArgumentChecks.checkNotNull(preplannedScheduledUpdatesOption, "preplannedScheduledUpdatesOption");
    mCoreOfflineMapSyncParameters
        .setPreplannedScheduledUpdatesOption(
            CoreConverter.toCorePreplannedScheduledUpdatesOption(preplannedScheduledUpdatesOption));
  }

  /**
   * If {@code rollbackOnFailure} is true, all local geodatabase edit changes are rolled back if the synchronization
   * fails.
   *
   * @param rollbackOnFailure if all of the local geodatabase edit changes should be rolled back on failure
   */
  public void setRollbackOnFailure(boolean rollbackOnFailure) {
    mCoreOfflineMapSyncParameters.setRollbackOnFailure(rollbackOnFailure);
  }

  /**
   * Sets the geodatabase synchronization direction.
   *
   * @param syncDirection the SyncDirection
   * @throws NullPointerException if {@code syncDirection} is {@code null}
   */
  public void setSyncDirection(SyncGeodatabaseParameters.SyncDirection syncDirection) {
    // Same rule as the scheduled updates option: null is rejected before it reaches the core
    // converter.
    ArgumentChecks.checkNotNull(syncDirection, "syncDirection");
    mCoreOfflineMapSyncParameters.setSyncDirection(CoreConverter.toCore(syncDirection));
  }
}
