package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapResult;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.MobileMapPackage;

import java.util.Collections;
import java.util.Map;

/**
 * Represents a download preplanned offline map result.
 */
public final class DownloadPreplannedOfflineMapResult {

  private final CoreDownloadPreplannedOfflineMapResult mCoreDownloadPreplannedOfflineMapResult;
  /**
   * Each of the cached fields below is filled on first access and then reused for this result.
   */
  private Map<Layer, ArcGISRuntimeException> mLayerErrors;
  private MobileMapPackage mMobileMapPackage;
  private ArcGISMap mOfflineMap;
  private Map<FeatureTable, ArcGISRuntimeException> mTableErrors;

  /**
   * Creates a new instance of DownloadPreplannedOfflineMapResult from a core implementation.
   *
   * @param coreDownloadPreplannedOfflineMapResult core implementation of downloadPreplannedOfflineMapResult
   */
  private DownloadPreplannedOfflineMapResult(
      CoreDownloadPreplannedOfflineMapResult coreDownloadPreplannedOfflineMapResult) {
    mCoreDownloadPreplannedOfflineMapResult = coreDownloadPreplannedOfflineMapResult;
  }

  /**
   * Creates a new instance of DownloadPreplannedOfflineMapResult from a core downloadPreplannedOfflineMapResult object.
   *
   * @param coreDownloadPreplannedOfflineMapResult native object to be represented by the new instance.
   * @return new DownloadPreplannedOfflineMapResult instance, or null if the core object is null
   */
  public static DownloadPreplannedOfflineMapResult createFromInternal(
      CoreDownloadPreplannedOfflineMapResult coreDownloadPreplannedOfflineMapResult) {
    // A null core result yields null rather than a wrapper with no core behind it.
    if (coreDownloadPreplannedOfflineMapResult == null) {
      return null;
    }

    return new DownloadPreplannedOfflineMapResult(coreDownloadPreplannedOfflineMapResult);
  }

  /**
   * Returns the internal core object.
   *
   * @return core downloadPreplannedOfflineMapResult
   */
  public CoreDownloadPreplannedOfflineMapResult getInternal() {
    return mCoreDownloadPreplannedOfflineMapResult;
  }

  /**
   * Any errors encountered regarding layer download, as an unmodifiable map.
   */
  public Map<Layer, ArcGISRuntimeException> getLayerErrors() {
    if (mLayerErrors == null) {
      // Wrapped as unmodifiable, so callers can read the per-layer errors but cannot add or remove
      // entries.
      mLayerErrors = Collections.unmodifiableMap(
          new NativeMapWrapper<>(mCoreDownloadPreplannedOfflineMapResult.getLayerErrors()));
    }
    return mLayerErrors;
  }

  /**
   * The MobileMapPackage obtained from the download job.
   */
  public MobileMapPackage getMobileMapPackage() {
    if (mMobileMapPackage == null) {
      // Built once from the core package; a null core value stays null and is retried on the next
      // call.
      mMobileMapPackage = MobileMapPackage.createFromInternal(
          mCoreDownloadPreplannedOfflineMapResult.getMobileMapPackage());
    }
    return mMobileMapPackage;
  }

  /**
   * The offline map.
   */
  public ArcGISMap getOfflineMap() {
    if (mOfflineMap == null) {
      // Same lazy caching as the mobile map package: the wrapper is created on first call and
      // reused.
      mOfflineMap = ArcGISMap.createFromInternal(mCoreDownloadPreplannedOfflineMapResult.getOfflineMap());
    }
    return mOfflineMap;
  }

  /**
   * Any errors encountered regarding table download, as an unmodifiable map.
   */
  public Map<FeatureTable, ArcGISRuntimeException> getTableErrors() {
    if (mTableErrors == null) {
      // Unmodifiable for the same reason as the layer errors; each table maps to the error that
      // stopped its download.
      mTableErrors = Collections.unmodifiableMap(
          new NativeMapWrapper<>(mCoreDownloadPreplannedOfflineMapResult.getTableErrors()));
    }
    return mTableErrors;
  }

  /**
   * Returns whether the download job encountered any errors in the process of obtaining individual layers or tables.
   * Check getLayerErrors() and getTableErrors() to identify them.
   *
   * @return a boolean value indicating whether the download job encountered any errors in the process of obtaining
   * individual layers or tables.
   */
  public boolean hasErrors() {
    // Read from the core on every call rather than derived from the two error maps.
    return mCoreDownloadPreplannedOfflineMapResult.hasErrors();
  }
}
