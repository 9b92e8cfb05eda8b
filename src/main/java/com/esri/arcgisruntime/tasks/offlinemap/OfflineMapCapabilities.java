/*
 * Wraps the native answer on which layers and tables of a map can go offline, exposing two
 * read-only maps from each layer or feature table to its OfflineCapability. Each map is wrapped on
 * the first request and the same view is returned afterwards, while hasErrors is read from the
 * native object on each call.
 */
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapCapabilities;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.layers.Layer;

import java.util.Collections;
import java.util.Map;

public final class OfflineMapCapabilities {

  private Map<Layer, OfflineCapability> mLayerCapabilities;
  private Map<FeatureTable, OfflineCapability> mTableCapabilities;

  private final CoreOfflineMapCapabilities mCoreOfflineMapCapabilities;

  private OfflineMapCapabilities(CoreOfflineMapCapabilities coreOfflineMapCapabilities) {
    mCoreOfflineMapCapabilities = coreOfflineMapCapabilities;
  }

  public static OfflineMapCapabilities createFromInternal(
      CoreOfflineMapCapabilities coreOfflineMapCapabilities) {
    if (coreOfflineMapCapabilities != null) {
      return new OfflineMapCapabilities(coreOfflineMapCapabilities);
    }
    return null;
  }

  public CoreOfflineMapCapabilities getInternal() {
    return mCoreOfflineMapCapabilities;
  }

  /**
   * The unmodifiable view keeps callers from changing the wrapped native map through it;
   * getTableCapabilities does the same for tables.
   */
  public Map<Layer, OfflineCapability> getLayerCapabilities() {
    if (mLayerCapabilities == null) {
      mLayerCapabilities = Collections.unmodifiableMap(
          new NativeMapWrapper<>(mCoreOfflineMapCapabilities.getLayerCapabilities()));
    }
    return mLayerCapabilities;
  }

  public Map<FeatureTable, OfflineCapability> getTableCapabilities() {
    if (mTableCapabilities == null) {
      mTableCapabilities = Collections.unmodifiableMap(
          new NativeMapWrapper<>(mCoreOfflineMapCapabilities.getTableCapabilities()));
    }
    return mTableCapabilities;
  }

  /**
   * Asks the native object directly rather than scanning the two maps.
   */
  public boolean hasErrors() {
    return mCoreOfflineMapCapabilities.hasErrors();
  }
}
