/*
 * Wraps the native result of an offline map generation and hands out Java views of it lazily. The
 * offline map, the mobile map package and the two error maps are each built on the first request
 * and then returned unchanged, while hasErrors asks the native object every time. The error maps
 * are read-only wrappers around native maps, keyed by the layer or feature table that failed.
 */
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapResult;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.MobileMapPackage;

import java.util.Collections;
import java.util.Map;

public final class GenerateOfflineMapResult {

  private final CoreGenerateOfflineMapResult mCoreGenerateOfflineMapResult;
  private Map<Layer, ArcGISRuntimeException> mLayerErrors;
  private MobileMapPackage mMobileMapPackage;
  private ArcGISMap mOfflineMap;
  private Map<FeatureTable, ArcGISRuntimeException> mTableErrors;

  private GenerateOfflineMapResult(CoreGenerateOfflineMapResult coreGenerateOfflineMapResult) {
    mCoreGenerateOfflineMapResult = coreGenerateOfflineMapResult;
  }

  /**
   * Returns null for a null native result instead of wrapping it.
   */
  public static GenerateOfflineMapResult createFromInternal(
      CoreGenerateOfflineMapResult coreGenerateOfflineMapResult) {
    if (coreGenerateOfflineMapResult != null) {
      return new GenerateOfflineMapResult(coreGenerateOfflineMapResult);
    }
    return null;
  }

  public CoreGenerateOfflineMapResult getInternal() {
    return mCoreGenerateOfflineMapResult;
  }

  /**
   * Built once; the unmodifiable view stops callers from putting entries into the wrapped native
   * map through it, and getTableErrors works the same way.
   */
  public Map<Layer, ArcGISRuntimeException> getLayerErrors() {
    if (mLayerErrors == null) {
      mLayerErrors = Collections.unmodifiableMap(
          new NativeMapWrapper<>(mCoreGenerateOfflineMapResult.getLayerErrors()));
    }
    return mLayerErrors;
  }

  /**
   * The package and the offline map are cached after the first call, so repeated gets return the
   * same instance.
   */
  public MobileMapPackage getMobileMapPackage() {
    if (mMobileMapPackage == null) {
      mMobileMapPackage = MobileMapPackage.createFromInternal(
          mCoreGenerateOfflineMapResult.getMobileMapPackage());
    }
    return mMobileMapPackage;
  }

  public ArcGISMap getOfflineMap() {
    if (mOfflineMap == null) {
      mOfflineMap = ArcGISMap.createFromInternal(mCoreGenerateOfflineMapResult.getOfflineMap());
    }
    return mOfflineMap;
  }

  public Map<FeatureTable, ArcGISRuntimeException> getTableErrors() {
    if (mTableErrors == null) {
      mTableErrors = Collections.unmodifiableMap(
          new NativeMapWrapper<>(mCoreGenerateOfflineMapResult.getTableErrors()));
    }
    return mTableErrors;
  }

  /**
   * Read live from the native result, with no caching.
   */
  public boolean hasErrors() {
    return mCoreGenerateOfflineMapResult.hasErrors();
  }
}
