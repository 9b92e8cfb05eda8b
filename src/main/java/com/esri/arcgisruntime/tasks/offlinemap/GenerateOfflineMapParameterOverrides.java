package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;

import java.util.List;
import java.util.Map;

/**
 * Parameter overrides for generating an offline map, giving access to the per-layer and per-table parameters.
 */
public final class GenerateOfflineMapParameterOverrides {

  /**
   * The maps and lists below are wrappers around this core object's collections, each created once
   * on first use.
   */
  private final CoreGenerateOfflineMapParameterOverrides mCoreGenerateOfflineMapParameterOverrides;
  private NativeMapWrapper<OfflineMapParametersKey, ExportTileCacheParameters> mExportTileCacheParameters;
  private NativeMapWrapper<OfflineMapParametersKey, ExportVectorTilesParameters> mExportVectorTileCacheParameters;
  private NativeMapWrapper<OfflineMapParametersKey, GenerateGeodatabaseParameters> mGenerateGeodatabaseParameters;
  private List<Layer> mOnlineLayers;
  private List<ServiceFeatureTable> mOnlineTables;

  /**
   * Creates a new instance from a core implementation.
   *
   * @param coreGenerateOfflineMapParameterOverrides core implementation of generateOfflineMapParameterOverrides
   */
  private GenerateOfflineMapParameterOverrides(
      CoreGenerateOfflineMapParameterOverrides coreGenerateOfflineMapParameterOverrides) {
    mCoreGenerateOfflineMapParameterOverrides = coreGenerateOfflineMapParameterOverrides;
  }

  /**
   * Creates a new instance of GenerateOfflineMapParameterOverrides from a core implementation.
   *
   * @param coreGenerateOfflineMapParameterOverrides core implementation of generateOfflineMapParameterOverrides
   * @return new GenerateOfflineMapParameterOverrides object, or null if the core object is null
   */
  public static GenerateOfflineMapParameterOverrides createFromInternal(
      CoreGenerateOfflineMapParameterOverrides coreGenerateOfflineMapParameterOverrides) {
    // A null core object yields null, matching the other wrappers in this package.
    return coreGenerateOfflineMapParameterOverrides != null ?
        new GenerateOfflineMapParameterOverrides(coreGenerateOfflineMapParameterOverrides) : null;
  }

  /**
   * Map of OfflineMapParametersKey and ExportTileCacheParameters.
   */
  public Map<OfflineMapParametersKey, ExportTileCacheParameters> getExportTileCacheParameters() {
    if (mExportTileCacheParameters == null) {
      // Built once and reused, so entries changed through the returned map are seen by later calls
      // to this getter.
      mExportTileCacheParameters = new NativeMapWrapper<>(mCoreGenerateOfflineMapParameterOverrides.getExportTileCacheParameters());
    }
    return mExportTileCacheParameters;
  }

  /**
   * Map of OfflineMapParametersKey and ExportVectorTilesParameters.
   */
  public Map<OfflineMapParametersKey, ExportVectorTilesParameters> getExportVectorTilesParameters() {
    if (mExportVectorTileCacheParameters == null) {
      // Same lazy, reused wrapper as the tile cache parameters, keyed by OfflineMapParametersKey.
      mExportVectorTileCacheParameters = new NativeMapWrapper<>(mCoreGenerateOfflineMapParameterOverrides.getExportVectorTilesParameters());
    }
    return mExportVectorTileCacheParameters;
  }

  /**
   * Map of OfflineMapParametersKey and GenerateGeodatabaseParameters.
   */
  public Map<OfflineMapParametersKey, GenerateGeodatabaseParameters> getGenerateGeodatabaseParameters() {
    if (mGenerateGeodatabaseParameters == null) {
      // Built on first access; the same map instance is returned on later calls.
      mGenerateGeodatabaseParameters =
        new NativeMapWrapper<>(mCoreGenerateOfflineMapParameterOverrides.getGenerateGeodatabaseParameters());
    }
    return mGenerateGeodatabaseParameters;
  }

  /**
   * Returns the parameter overrides in core form.
   *
   * @return the core parameter overrides
   */
  public CoreGenerateOfflineMapParameterOverrides getInternal() {
    return mCoreGenerateOfflineMapParameterOverrides;
  }

  /**
   * List of online layers.
   */
  public List<Layer> getOnlineLayers() {
    if (mOnlineLayers == null) {
      // The list wrapper is created once, so repeated calls return the same instance.
      mOnlineLayers = new CacheFileResolver<>(mCoreGenerateOfflineMapParameterOverrides.getOnlineLayers());
    }
    return mOnlineLayers;
  }

  /**
   * List of online feature service tables.
   */
  public List<ServiceFeatureTable> getOnlineTables() {
    if (mOnlineTables == null) {
      // Same lazy pattern as the online layers list.
      mOnlineTables = new CacheFileResolver<>(mCoreGenerateOfflineMapParameterOverrides.getOnlineTables());
    }
    return mOnlineTables;
  }
}
