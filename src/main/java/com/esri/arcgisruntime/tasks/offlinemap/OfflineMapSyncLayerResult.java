package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncLayerResult;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * A result of synchronizing a layer/table with a feature service as part of a {@link OfflineMapSyncTask}.
 *
 * @see OfflineMapSyncTask#syncOfflineMap(OfflineMapSyncParameters)
 */
public final class OfflineMapSyncLayerResult {

  /**
   * Wraps a core result; the edit error list and the error are built on first request and cached,
   * and hasErrors always goes straight to the core object.
   */
  private final CoreOfflineMapSyncLayerResult mCoreOfflineMapSyncLayerResult;
  private List<FeatureEditResult> mEditErrors;
  private ArcGISRuntimeException mError;

  private OfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult coreOfflineMapSyncLayerResult) {
    mCoreOfflineMapSyncLayerResult = coreOfflineMapSyncLayerResult;
  }

  /**
   * Creates a OfflineMapSyncLayerResult from the given {@link CoreOfflineMapSyncLayerResult}.
   *
   * @param coreOfflineMapSyncLayerResult the CoreOfflineMapSyncLayerResult
   * @return the created OfflineMapSyncLayerResult, or null if the given CoreOfflineMapSyncLayerResult is null
   */
  public static OfflineMapSyncLayerResult createFromInternal(
      CoreOfflineMapSyncLayerResult coreOfflineMapSyncLayerResult) {
    return coreOfflineMapSyncLayerResult != null ? new OfflineMapSyncLayerResult(coreOfflineMapSyncLayerResult) :
        null;
  }

  /**
   * Returns the feature edit errors of the synchronization.
   *
   * @return the feature edit errors
   */
  public List<FeatureEditResult> getEditErrors() {
    // Converted once and cached, so later calls return the same list instance. The lazy check is
    // unsynchronized, so two threads racing here may each build a list.
    if (mEditErrors == null) {
      mEditErrors = ListConverter.toList(mCoreOfflineMapSyncLayerResult.getEditErrors());
    }
    return mEditErrors;
  }

  /**
   * Returns a general synchronization error for the layer.
   *
   * @return the ArcGISRuntimeException
   */
  public ArcGISRuntimeException getError() {
    // A null core error converts again on every call, because the cache cannot tell "not yet read"
    // from "no error".
    if (mError == null) {
      mError = ArcGISRuntimeException.createFromInternal(mCoreOfflineMapSyncLayerResult.getError());
    }
    return mError;
  }

  /**
   * Returns the internal CoreOfflineMapSyncLayerResult.
   *
   * @return the internal CoreOfflineMapSyncLayerResult
   */
  public CoreOfflineMapSyncLayerResult getInternal() {
    return mCoreOfflineMapSyncLayerResult;
  }

  /**
   * Indicates whether or not this object has any errors.
   *
   * @return true if this object contains errors
   */
  public boolean hasErrors() {
    return mCoreOfflineMapSyncLayerResult.hasErrors();
  }
}
