/*
 * Identifies one offline-map parameter entry by the layer, service feature table or SoldaNia it
 * was built from, wrapping a native key. Keys come from any of those three sources or wrap an
 * existing native key through createFromInternal. Comparison and hashing are both delegated to the
 * native object, and the service URL and key type are read from it on demand.
 */
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapParametersKey;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.utilitynetworks.SoldaNia;

public final class OfflineMapParametersKey {

  private final CoreOfflineMapParametersKey mCoreOfflineMapParametersKey;

  /**
   * Each public constructor rejects a null source before building the native key.
   */
  public OfflineMapParametersKey(Layer layer) {
    ArgumentChecks.checkNotNull(layer, "layer");
    mCoreOfflineMapParametersKey = new CoreOfflineMapParametersKey(layer.getInternal());
  }

  public OfflineMapParametersKey(ServiceFeatureTable serviceFeatureTable) {
    ArgumentChecks.checkNotNull(serviceFeatureTable, "serviceFeatureTable");
    mCoreOfflineMapParametersKey = new CoreOfflineMapParametersKey(serviceFeatureTable.getInternal());
  }

  /**
   * Uses createCoreKey so the null check runs inside the this(...) argument, which must be the
   * first statement.
   */
  public OfflineMapParametersKey(SoldaNia soldaNia) {
    this(createCoreKey(soldaNia));
  }

  private OfflineMapParametersKey(CoreOfflineMapParametersKey coreOfflineMapParametersKey) {
    mCoreOfflineMapParametersKey = coreOfflineMapParametersKey;
  }

  private static CoreOfflineMapParametersKey createCoreKey(SoldaNia soldaNia) {
    ArgumentChecks.checkNotNull(soldaNia, "soldaNia");
    return new CoreOfflineMapParametersKey(soldaNia.getInternal());
  }

  public static OfflineMapParametersKey createFromInternal(
      CoreOfflineMapParametersKey coreOfflineMapParametersKey) {
    if (coreOfflineMapParametersKey != null) {
      return new OfflineMapParametersKey(coreOfflineMapParametersKey);
    }
    return null;
  }

  @Override
  public boolean equals(Object obj) {
    // A null or foreign object fails instanceof and gives false; otherwise equality is decided by
    // the two native keys.
    if ( ! (obj instanceof OfflineMapParametersKey))
      return false;
    return mCoreOfflineMapParametersKey.isEqualTo(((OfflineMapParametersKey) obj).mCoreOfflineMapParametersKey);
  }

  public CoreOfflineMapParametersKey getInternal() {
    return mCoreOfflineMapParametersKey;
  }

  public String getServiceUrl() {
    return mCoreOfflineMapParametersKey.getServiceUrl();
  }

  public Type getType() {
    return CoreConverter.toType(mCoreOfflineMapParametersKey.getType());
  }

  @Override
  public int hashCode() {
    // Narrows the native long hash to an int by keeping only its low 32 bits; for example,
    // 0x100000005L becomes 5.
    return (int) mCoreOfflineMapParametersKey.getNativeHash();
  }

  public enum Type {
    GENERATE_GEODATABASE,
    EXPORT_VECTOR_TILES,
    EXPORT_TILE_CACHE,
    UNKNOWN;
  }

}
