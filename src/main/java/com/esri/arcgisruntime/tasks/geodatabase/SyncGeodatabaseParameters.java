package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;

import java.util.List;

/**
 * A set of options for {@link GeodatabaseSyncTask#syncGeodatabase(SyncGeodatabaseParameters, Geodatabase)}.
 * Default parameters can be created using
 * {@link GeodatabaseSyncTask#createDefaultSyncGeodatabaseParametersAsync(Geodatabase)}.
 */
public final class SyncGeodatabaseParameters {

  private final CoreSyncGeodatabaseParameters mCoreSyncGeodatabaseParameters;

  /**
   * Wrapper over the core list, created once; edits through it affect the core parameters.
   */
  private List<SyncLayerOption> mLayerOptions;

  /**
   * New parameters start with the core defaults for direction, rollback and delta keeping.
   */
  public SyncGeodatabaseParameters() {
    mCoreSyncGeodatabaseParameters = new CoreSyncGeodatabaseParameters();
  }

  private SyncGeodatabaseParameters(CoreSyncGeodatabaseParameters coreSyncGeodatabaseParameters) {
    mCoreSyncGeodatabaseParameters = coreSyncGeodatabaseParameters;
  }

  /**
   * Null in gives null out.
   */
  public static SyncGeodatabaseParameters createFromInternal(CoreSyncGeodatabaseParameters coreSyncGeodatabaseParameters) {
    return (coreSyncGeodatabaseParameters == null) ? null :
        new SyncGeodatabaseParameters(coreSyncGeodatabaseParameters);
  }

  public CoreSyncGeodatabaseParameters getInternal() {
    return mCoreSyncGeodatabaseParameters;
  }

  /**
   * Gets the list of {@link SyncLayerOption}s, one for each layer to be synchronized.
   *
   * @return a list of layer options
   */
  public List<SyncLayerOption> getLayerOptions() {
    if (mLayerOptions == null) {
      // The list is backed by the core layer options rather than a copy.
      mLayerOptions = new ObservableNativeList<SyncLayerOption>(null, mCoreSyncGeodatabaseParameters.getLayerOptions());
    }
    return mLayerOptions;
  }

  /**
   * Gets the synchronization direction.
   *
   * @return a synchronization direction
   */
  public SyncDirection getSyncDirection() {
    // Reads the core value each time, so it always reflects the latest setter call.
    return CoreConverter.fromCore(mCoreSyncGeodatabaseParameters.getSyncDirection());
  }

  /**
   * Returns whether deltas should be kept after syncing.
   *
   * @return whether deltas should be kept after syncing
   */
  public boolean isKeepGeodatabaseDeltas() {
    return mCoreSyncGeodatabaseParameters.isKeepGeodatabaseDeltas();
  }

  /**
   * Returns whether to roll back the changes when the sync fails.
   *
   * @return whether to roll back the changes when the sync fails
   */
  public boolean isRollbackOnFailure() {
    return mCoreSyncGeodatabaseParameters.isRollbackOnFailure();
  }

  /**
   * Sets whether deltas should be kept after syncing.
   *
   * @param keepGeodatabaseDeltas whether deltas should be kept after syncing
   */
  public void setKeepGeodatabaseDeltas(boolean keepGeodatabaseDeltas) {
    mCoreSyncGeodatabaseParameters.setKeepGeodatabaseDeltas(keepGeodatabaseDeltas);
  }

  /**
   * Sets whether to roll back the changes when the sync fails.
   *
   * @param rollbackOnFailure whether or not to roll back the geodatabase on sync failure
   */
  public void setRollbackOnFailure(boolean rollbackOnFailure) {
    mCoreSyncGeodatabaseParameters.setRollbackOnFailure(rollbackOnFailure);
  }

  /**
   * Sets the synchronization direction.
   *
   * @param syncDirection a synchronization direction
   */
  public void setSyncDirection(SyncGeodatabaseParameters.SyncDirection syncDirection) {
    // Null is rejected; use NONE to skip synchronization.
    ArgumentChecks.checkNotNull(syncDirection, "syncDirection");
    mCoreSyncGeodatabaseParameters.setSyncDirection(CoreConverter.toCore(syncDirection));
  }

  /**
   * The directions in which a synchronization can be performed.
   */
  public enum SyncDirection {

    /**
     * Retrieves edits from the server and sends edits from the client.
     */
    BIDIRECTIONAL,

    /**
     * Sends edits from the client only.
     */
    UPLOAD,

    /**
     * Retrieves edits from the server to the client only.
     */
    DOWNLOAD,

    /**
     * Performs no synchronization.
     */
    NONE;
  }
}
