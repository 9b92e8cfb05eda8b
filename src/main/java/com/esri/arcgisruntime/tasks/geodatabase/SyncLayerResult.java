package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.internal.jni.CoreSyncLayerResult;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Result for a layer in the sync operation.
 */
public final class SyncLayerResult {

  private final CoreSyncLayerResult mCoreSyncLayerResult;

  /**
   * Built on first read and cached afterwards.
   */
  private List<FeatureEditResult> mEditResults;

  private SyncLayerResult(CoreSyncLayerResult coreSyncLayerResult) {
    mCoreSyncLayerResult = coreSyncLayerResult;
  }

  public static SyncLayerResult createFromInternal(CoreSyncLayerResult coreSyncLayerResult) {
      // Null in gives null out.
      return (coreSyncLayerResult == null) ? null : new SyncLayerResult(coreSyncLayerResult);
  }

  /**
   * Gets the edit results for the features of the layer.
   *
   * @return list of {@link FeatureEditResult} objects
   */
  public List<FeatureEditResult> getEditResults() {
    if (mEditResults == null) {
      // The converted list is kept, so later core changes are not seen.
      mEditResults = ListConverter
          .toList(mCoreSyncLayerResult.getEditResults());
    }
    return mEditResults;
  }

  public CoreSyncLayerResult getInternal() {
    return mCoreSyncLayerResult;
  }

  /**
   * Gets the layer id for a table.
   *
   * @return the layer id for a table
   */
  public long getLayerId() {
    // Read from the core object on each call.
    return mCoreSyncLayerResult.getLayerId();
  }

  /**
   * Gets the name of a table.
   *
   * @return the name of a table
   */
  public String getTableName() {
    return mCoreSyncLayerResult.getTableName();
  }
}
