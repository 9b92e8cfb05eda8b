package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncResult;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.layers.Layer;

import java.util.Collections;
import java.util.Map;

/**
 * A result of synchronizing edits with a feature service as part of a {@link OfflineMapSyncTask}.
 *
 * @see OfflineMapSyncTask#syncOfflineMap(OfflineMapSyncParameters)
 */
public final class OfflineMapSyncResult {

  /**
   * The two maps are created on first request and then reused, so each getter returns the same
   * view every time.
   */
  private final CoreOfflineMapSyncResult mCoreOfflineMapSyncResult;
  private Map<FeatureTable, OfflineMapSyncLayerResult> mTableResults;
  private Map<Layer, OfflineMapSyncLayerResult> mLayerResults;

  private OfflineMapSyncResult(CoreOfflineMapSyncResult coreOfflineMapSyncResult) {
    mCoreOfflineMapSyncResult = coreOfflineMapSyncResult;
  }

  /**
   * Creates an OfflineMapSyncResult from the given {@link CoreOfflineMapSyncResult}.
   *
   * @param coreOfflineMapSyncResult the CoreOfflineMapSyncResult
   * @return the created OfflineMapSyncResult, or null if the given CoreOfflineMapSyncResult is null
   */
  public static OfflineMapSyncResult createFromInternal(CoreOfflineMapSyncResult coreOfflineMapSyncResult) {
    return coreOfflineMapSyncResult != null ? new OfflineMapSyncResult(coreOfflineMapSyncResult) : null;
  }

  /**
   * Returns the OfflineMapSyncLayerResult for each synchronized layer. The layer results have a key-value pair,
   * with the Layer as the key and the corresponding synchronization results for that layer as the value.
   *
   * @return the unmodifiable map of OfflineMapSyncLayerResults by layer
   */
  public Map<Layer, OfflineMapSyncLayerResult> getLayerResults() {
    if (mLayerResults == null) {
      // The native map is wrapped as an unmodifiable view, so callers cannot add or remove
      // entries; the keys and values come from the native map when they are accessed.
      mLayerResults = Collections
          .unmodifiableMap(new NativeMapWrapper<>(mCoreOfflineMapSyncResult.getLayerResults()));
    }
    return mLayerResults;
  }

  /**
   * Returns the OfflineMapSyncLayerResult for each synchronized table. The table results have a key-value pair,
   * with the {@link FeatureTable} as the key and the corresponding synchronization results for that table as the
   * value.
   *
   * @return the unmodifiable map of OfflineMapSyncLayerResults by table
   */
  public Map<FeatureTable, OfflineMapSyncLayerResult> getTableResults() {
    if (mTableResults == null) {
      // Built the same way as the layer map, but keyed by FeatureTable and not by Layer.
      mTableResults = Collections
          .unmodifiableMap(new NativeMapWrapper<>(mCoreOfflineMapSyncResult.getTableResults()));
    }
    return mTableResults;
  }

  /**
   * Indicates whether or not this object has any errors.
   *
   * @return true if this object contains errors
   */
  public boolean hasErrors() {
    return mCoreOfflineMapSyncResult.hasErrors();
  }

  /**
   * Indicates whether or not the MobileMapPackage associated with the {@link OfflineMapSyncTask} needs to be reopened
   * after synchronization.
   *
   * @return true if the MobileMapPackage needs to be reopened; otherwise, false
   */
  public boolean isMobileMapPackageReopenRequired() {
    return mCoreOfflineMapSyncResult.isMobileMapPackageReopenRequired();
  }
}
