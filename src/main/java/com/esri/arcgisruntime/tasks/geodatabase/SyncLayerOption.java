package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.jni.CoreSyncLayerOption;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Stores options for synchronizing a layer in the {@link GeodatabaseSyncTask}.
 */
public final class SyncLayerOption  {

  private final CoreSyncLayerOption mCoreSyncLayerOption;

  /**
   * Wraps an existing core option; shared with whoever holds that core object.
   */
  private SyncLayerOption(CoreSyncLayerOption coreSyncLayerOption) {
    mCoreSyncLayerOption = coreSyncLayerOption;
  }

  public static SyncLayerOption createFromInternal(CoreSyncLayerOption coreSyncLayerOption) {
    // Null in gives null out.
    return (coreSyncLayerOption == null) ? null : new SyncLayerOption(coreSyncLayerOption);
  }

  /**
   * Gets the internal {@code CoreSyncLayerOption} object.
   *
   * @return the internal object
   */
  public CoreSyncLayerOption getInternal() {
    return mCoreSyncLayerOption;
  }

  /**
   * Constructs an empty {@code SyncLayerOption}.
   * <p>The layer ID can be set using {@link #setLayerId(long)}.
   */
  public SyncLayerOption() {
    // The layer ID is left at the core default until setLayerId is called.
    mCoreSyncLayerOption = new CoreSyncLayerOption();
  }

  /**
   * Constructs a {@code SyncLayerOption} for a specified {@code layerId}.
   *
   * @param layerId the ID of the layer to which the SyncLayerOption should apply
   */
  public SyncLayerOption(long layerId) {
    mCoreSyncLayerOption = new CoreSyncLayerOption(layerId);
  }

  /**
   * Constructs a {@code SyncLayerOption} with a specified {@code layerId} and {@code syncDirection}.
   *
   * @param layerId       the ID of the layer to which the SyncLayerOption should apply
   * @param syncDirection the sync direction that applies
   */
  public SyncLayerOption(long layerId, SyncGeodatabaseParameters.SyncDirection syncDirection) {
    // Null is rejected before the core option is built.
    ArgumentChecks.checkNotNull(syncDirection, "syncDirection");
    mCoreSyncLayerOption = new CoreSyncLayerOption(layerId, CoreConverter.toCore(syncDirection));
  }

  /**
   * Gets the ID of the layer to which the {@code SyncLayerOption} applies.
   *
   * @return the layer ID
   */
  public long getLayerId() {
    return mCoreSyncLayerOption.getLayerId();
  }

  /**
   * Gets the sync direction for the layer.
   *
   * @return the sync direction for the layer
   */
  public SyncGeodatabaseParameters.SyncDirection getSyncDirection() {
    // Converted from the core value on each call; nothing is cached.
    return CoreConverter.fromCore(mCoreSyncLayerOption.getSyncDirection());
  }

  /**
   * Sets the ID of the layer to which the {@code SyncLayerOption} applies.
   *
   * @param layerId the layer ID
   */
  public void setLayerId(long layerId) {
    mCoreSyncLayerOption.setLayerId(layerId);
  }

  /**
   * Sets the sync direction for the layer.
   *
   * @param syncDirection the sync direction that applies
   */
  public void setSyncDirection(SyncGeodatabaseParameters.SyncDirection syncDirection) {
    // Null is rejected; NONE excludes the layer from synchronization.
    ArgumentChecks.checkNotNull(syncDirection, "syncDirection");
    mCoreSyncLayerOption.setSyncDirection(CoreConverter.toCore(syncDirection));
  }
}
